#!/bin/sh
# Unpacks the AARs and links their resources and the app's with aapt into R and target/app.ap_.
set -e
rm -rf target/aar target/r
mkdir -p target/classes target/r
res=""
pkgs="com.garmelio.base:com.garmelio.imsdk"
for aar in "$@"; do
    d=target/aar/$(basename "$aar" .aar)
    mkdir -p $d
    (cd $d && jar xf "$aar")
    if [ -f $d/classes.jar ]; then (cd target/classes && jar xf ../../$d/classes.jar); fi
    if [ -d $d/res ]; then
        find $d/res -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res="$res -S $d/res"
    fi
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages $pkgs -J target/r -F target/app.ap_
javac -nowarn -d target/classes $(find target/r -name R.java)
