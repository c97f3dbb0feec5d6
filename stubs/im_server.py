#!/usr/bin/env python3
"""Stand-in for the app's HTTP API and IM servers: python3 stubs/im_server.py PORT (0: any) stubs/seed.json

POST /path {json} gets {"code", "msg", "data"}; changes are printed; im/status queues for the poster's
friends' im/events."""
import json
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer

db = json.load(open(sys.argv[2]))
users = {u["userId"]: u for u in db["users"]}
groups = {g["groupId"]: g for g in db["groups"]}
events = {}


def friends(a, b):
    return [a, b] in db["friends"] or [b, a] in db["friends"]


def members(q, role):
    return [{"userId": i, "nickName": users[i]["nickName"]} for i in groups[q["groupId"]][role]]


def apply(q):
    pair = [q["userUid"], users[q["friendUserUid"]]["userId"]]
    if friends(*pair) or pair in db["applications"]:
        return False
    db["applications"].append(pair)
    return True


def messages(q):
    chat = {q["userId"], q["chatId"]}
    return [m for m in db["messages"] if {m["fromRealUid"], m["toUid"]} == chat and q["userId"] not in m.get("hiddenFor", [])]


def clear(q):
    for m in messages(q):
        m.setdefault("hiddenFor", []).append(q["userId"])
    return True


def setting(q):
    db["settings"].setdefault(q["userId"] + ">" + q["chatId"], {})[q["type"]] = q["value"]
    return True


def set_admin(q):
    g = groups[q["groupId"]]
    g["admins"] = [a for a in g["admins"] if a not in q["userIds"]] + (q["userIds"] if q["admin"] else [])
    return True


def transfer(q):
    g = groups[q["groupId"]]
    g["owner"] = q["userId"]
    g["admins"] = [a for a in g["admins"] if a != q["userId"]]
    return True


def status(q):
    for uid in users:
        if friends(uid, q["userId"]):
            events.setdefault(uid, []).append(q)
    return True


ROUTES = {
    "friend/detail": lambda q: dict(users[q["friendUserUid"]], canMsgTime=db["canMsgTime"].get(q["userUid"] + ">" + q["friendUserUid"], 0)),
    "friend/apply": apply, "msg/list": messages, "msg/clear": clear, "chat/setting": setting,
    "group/admins": lambda q: members(q, "admins"), "group/members": lambda q: members(q, "members"),
    "group/setAdmin": set_admin, "group/transfer": transfer,
    "im/events": lambda q: events.pop(q["userId"], []), "im/status": status,
}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        path = self.path.strip("/")
        q = json.loads(self.rfile.read(int(self.headers["Content-Length"])))
        try:
            reply = {"code": 200, "msg": "ok", "data": ROUTES[path](q)}
            if reply["data"] is True:
                print(path, json.dumps(q, sort_keys=True), flush=True)
        except LookupError as e:
            reply = {"code": 404, "msg": "not found: %s" % e, "data": None}
        body = json.dumps(reply).encode()
        self.send_response(200)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


server = HTTPServer(("localhost", int(sys.argv[1])), Handler)
print("listening on", server.server_port, flush=True)
server.serve_forever()
