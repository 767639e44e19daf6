#!/usr/bin/env python3
"""Stand-in for the CustomerConnect REST server, which can't be had: written from the app's callers.

Serves POST /CustomerConnect/rest/service/<name> on 127.0.0.1. Each reply is JSON on one line, as
the app reads only the first line. State lives in the data file, read on each request and written
back after an update, so a device is registered by adding its id to "users".

    python3 stubs/server.py [--port 8080] [--data stubs/data.json]

With --port 0 a free port is taken; the first line printed names it.
"""
import argparse
import json
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

PREFIX = "/CustomerConnect/rest/service/"
LISTS = ("Open", "Partial", "Escalated")
COUNT_KEYS = {"Open": ("tddayOpenCallCount", "ytrdayOpenCallCount"),
              "Partial": ("tddayPartialCallCount", "ytrdayPartialCallCount"),
              "Escalated": ("tddayEscaCallCount", "ytrdayEscaCallCount")}
ROW_FIELDS = ("callId", "custName", "ticketDate", "dealerName", "phone", "tractorSrNo", "priority",
              "subPriority", "moduleName", "callStatus", "category", "jobCardNo", "complDesc",
              "callRemarks", "escalatedDate", "lastUpdatedDate")


def today():
    return time.strftime("%d/%m/%Y")


class Store:
    def __init__(self, path):
        self.path = path
        self.lock = threading.Lock()

    def load(self):
        with open(self.path, encoding="utf-8") as f:
            data = json.load(f)
        data.setdefault("users", [])
        data.setdefault("tickets", [])
        return data

    def save(self, data):
        with open(self.path, "w", encoding="utf-8") as f:
            json.dump(data, f, indent=2)


def find_user(data, unique_id):
    return next((u for u in data["users"] if u.get("uniqueId") == unique_id), None)


def row(ticket):
    return {k: str(ticket.get(k, "")) for k in ROW_FIELDS}


def cca_auth(data, req):
    user = find_user(data, req.get("uniqueId"))
    reply = {"status": "Y" if user else "N",
             "userRole": user.get("role", "") if user else "",
             "message": "User is registered" if user else "User is not registered"}
    for status, (today_key, other_key) in COUNT_KEYS.items():
        mine = [t for t in data["tickets"] if t.get("callStatus") == status] if user else []
        now = sum(1 for t in mine if t.get("lastUpdatedDate") == today())
        reply[today_key] = str(now)
        reply[other_key] = str(len(mine) - now)
    return reply


def call_list(data, req):
    if not find_user(data, req.get("uniqueId")):
        return {"status": "Fail", "message": "User is not registered", "callList": []}
    kind = req.get("callListType")
    rows = [row(t) for t in data["tickets"] if t.get("callStatus") == kind]
    return {"status": "Success", "message": "%d %s calls" % (len(rows), kind), "callList": rows}


def call_list_with_history(data, req):
    if not find_user(data, req.get("uniqueId")):
        return {"status": "Fail", "message": "User is not registered", "callList": []}
    rows = []
    for t in data["tickets"]:
        for h in t.get("history", []):
            rows.append({"callId": t.get("callId", ""), "jobCardNo": t.get("jobCardNo", ""),
                         "complDesc": t.get("complDesc", ""), "lastUpdateOn": h.get("lastUpdateOn", ""),
                         "lastUpdateBy": h.get("lastUpdateBy", ""), "callRemarks": h.get("remarks", ""),
                         "callStatus": h.get("status", "")})
    return {"status": "Success", "message": "%d history rows" % len(rows), "callList": rows}


def ticket_history(data, req):
    ticket = next((t for t in data["tickets"] if t.get("callId") == req.get("callId")), None)
    if ticket is None:
        return {"status": "Fail", "message": "Unknown ticket", "callList": []}
    rows = [{"jobCardNo": ticket.get("jobCardNo", ""), "complDesc": ticket.get("complDesc", ""),
             "lastUpdateOn": h.get("lastUpdateOn", ""), "lastUpdateBy": h.get("lastUpdateBy", ""),
             "lastRecordReamrks": h.get("remarks", ""), "currentStatus": h.get("status", "")}
            for h in reversed(ticket.get("history", []))]
    return {"status": "Success", "message": "%d entries" % len(rows), "callList": rows}


def update_details(data, req):
    ticket = next((t for t in data["tickets"] if t.get("callId") == req.get("callId")), None)
    if ticket is None:
        return {"status": "Fail", "message": "Unknown ticket %s" % req.get("callId")}, False
    ticket["callStatus"] = req.get("callStatus", ticket.get("callStatus"))
    ticket["callRemarks"] = req.get("callRemarks", "")
    ticket["lastUpdatedDate"] = today()
    if req.get("closureDate"):
        ticket["closureDate"] = req["closureDate"]
        ticket["closureTime"] = req.get("closureTime", "")
    ticket.setdefault("history", []).append({
        "lastUpdateOn": today(), "lastUpdateBy": req.get("uniqueId") or "unknown",
        "remarks": ticket["callRemarks"], "status": ticket["callStatus"]})
    reply = {"status": "Success", "message": "Ticket %s updated" % ticket["callId"]}
    reply.update(row(ticket))
    return reply, True


READERS = {"ccaAuth": cca_auth, "callList": call_list, "callListWthHstry": call_list_with_history,
           "getTicketHistory": ticket_history}


class Handler(BaseHTTPRequestHandler):
    # HTTP/1.1, so that a client's "Expect: 100-continue" is answered at once.
    protocol_version = "HTTP/1.1"
    store = None

    def do_POST(self):
        name = self.path[len(PREFIX):] if self.path.startswith(PREFIX) else None
        if name not in READERS and name != "updateDtls":
            return self.reply(404, "text/plain", "Not found: %s\n" % self.path)
        length = int(self.headers.get("Content-Length") or 0)
        try:
            req = json.loads(self.rfile.read(length) or b"{}")
        except ValueError:
            return self.reply(400, "text/plain", "Body is not JSON\n")
        with self.store.lock:
            data = self.store.load()
            if name == "updateDtls":
                reply, changed = update_details(data, req)
                if changed:
                    self.store.save(data)
            else:
                reply = READERS[name](data, req)
        self.reply(200, "application/json", json.dumps(reply) + "\n")

    def do_GET(self):
        self.reply(404, "text/plain", "Not found: %s\n" % self.path)

    def reply(self, code, kind, text):
        body = text.encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, fmt, *args):
        pass


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=8080)
    parser.add_argument("--data", default="stubs/data.json")
    args = parser.parse_args()
    Handler.store = Store(args.data)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("serving on 127.0.0.1:%d" % server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
