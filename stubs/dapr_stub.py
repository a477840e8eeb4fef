"""Stand-in for the Dapr sidecar and the services that the dashboard reaches through it:
dapr-service-mysql-common, dapr-service-mysql-agri and dapr-service-redis.

Not Dapr: a small HTTP server on 127.0.0.1, port $DAPR_HTTP_PORT (3500 when unset), that answers
POST /v1.0/invoke/{appId}/method/{method} for the methods that DashboardController calls, 404 for
anything else. Each answer is computed from dapr_stub_data.json beside this file; the days in it
are stored as days before today.
"""
import json
import os
from collections import Counter, defaultdict
from datetime import date, timedelta
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "dapr_stub_data.json"), encoding="utf-8") as f:
    DATA = json.load(f)


def day(days_ago):
    return None if days_ago is None else date.today() - timedelta(days=days_ago)


def vehicles(param):
    return [v for v in DATA["vehicles"] if v["rootOrgId"] == param.get("rootOrgId")]


def records(name, param):
    ids = {v["id"] for v in vehicles(param)}
    return [r for r in DATA[name] if r["vehicle"] in ids]


def count(days, param):
    """Counts the days that are set; only those of the current month when isThisMonth is "1"."""
    today = date.today()
    return {"total": sum(1 for d in days if d is not None and (
            param.get("isThisMonth") != "1" or (d.year, d.month) == (today.year, today.month)))}


def unit_total(name, unit):
    return lambda param: {"total": sum(r[name] for r in records("works", param)), "unit": unit}


def by_day(rows, sums):
    days = defaultdict(list)
    for r in rows:
        days[day(r["daysAgo"])].append(r)
    return [dict(time=d.isoformat(), **sums(rs)) for d, rs in sorted(days.items())]


def work_sums(rows):
    return {"workNumber": len({r["vehicle"] for r in rows}), "workTime": sum(r["hours"] for r in rows),
            "workArea": sum(r["area"] for r in rows), "workMilage": sum(r["mileage"] for r in rows)}


def fault_sums(rows):
    names = ("alarmLevelOne", "alarmLevelTwo", "alarmLevelThree", "alarmLevelFour")
    return {name: sum(r["level"] == level for r in rows) for level, name in enumerate(names, 1)}


def hget(param):
    values = [h["value"] for h in DATA["redis"] if (h["key"], h["field"]) == (param.get("key"), param.get("field"))]
    return json.loads(values[0]) if values else None


METHODS = {
    ("dapr-service-mysql-common", "dashboard/vehicleCount"):
        lambda p: count([day(v["joinedDaysAgo"]) for v in vehicles(p)], p),
    ("dapr-service-mysql-common", "dashboard/totalFiling"):
        lambda p: count([day(v["filedDaysAgo"]) for v in vehicles(p)], p),
    ("dapr-service-mysql-common", "dashboard/onlineCount"): lambda p: {"total": sum(v["online"] for v in vehicles(p))},
    ("dapr-service-mysql-common", "dashboard/alarmCount"): lambda p: {"total": len(records("alarms", p))},
    ("dapr-service-mysql-common", "dashboard/vehicleModelDistribution"): lambda p: [
        {"modelName": model, "number": number} for model, number in Counter(v["model"] for v in vehicles(p)).items()],
    ("dapr-service-mysql-agri", "dashboard/totalWorkTime"): unit_total("hours", "小时"),
    ("dapr-service-mysql-agri", "dashboard/totalWorkArea"): unit_total("area", "亩"),
    ("dapr-service-mysql-agri", "dashboard/totalMilage"): unit_total("mileage", "公里"),
    ("dapr-service-mysql-agri", "dashboard/vehicleWork"): lambda p: by_day(records("works", p), work_sums),
    ("dapr-service-mysql-agri", "dashboard/vehicleFault"): lambda p: by_day(records("alarms", p), fault_sums),
    ("dapr-service-redis", "redis/hget"): hget,
}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        before, _, invoke = self.path.partition("/v1.0/invoke/")
        app_id, _, method = invoke.partition("/method/")
        answer = None if before else METHODS.get((app_id, method.strip("/")))
        if answer is None:
            self.send_error(404)
            return
        param = json.loads(self.rfile.read(int(self.headers.get("Content-Length") or 0)) or "{}")
        body = json.dumps({"status": 200, "message": "success", "data": answer(param)}, ensure_ascii=False).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", int(os.environ.get("DAPR_HTTP_PORT") or 3500)), Handler)
    print("dapr stub listening on port", server.server_port, flush=True)
    server.serve_forever()
