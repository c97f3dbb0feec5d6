/*
 * Builds each screen from a shared shell layout that has a back control and a title, then places a
 * subclass's view binding inside the shell's content area. onCreate reads the binding class from
 * the subclass's generic superclass and calls its static inflate(LayoutInflater) and getRoot() by
 * reflection. Only after the binding exists does it call initView and then onEvent, so both hooks
 * can use mBinding.
 */
package com.garmelio.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.garmelio.base.R;

import java.lang.reflect.ParameterizedType;

/** A title bar above B, made by B.inflate(LayoutInflater). */
public abstract class BaseActivity<B> extends ComponentActivity {
    public B mBinding;
    public TextView mIvLeftBack;
    public TextView mTvTitle;

    public abstract void initView();

    public abstract void onEvent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        mIvLeftBack = findViewById(R.id.ivLeftBack);
        mTvTitle = findViewById(R.id.tvTitle);
        // This lookup needs the runtime class's direct superclass to carry a concrete binding
        // type. A generic subclass such as ChatActivity therefore has to be extended by a concrete
        // class.
        Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            mBinding = (B) type.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
            ((ViewGroup) findViewById(R.id.baseContent)).addView((View) type.getMethod("getRoot").invoke(mBinding));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        initView();
        onEvent();
    }

    @Override
    public void setTitle(CharSequence title) {
        // Keeps the window title and the shell's title text in step.
        super.setTitle(title);
        mTvTitle.setText(title);
    }

    public void click(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
