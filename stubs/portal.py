#!/usr/bin/env python3
"""Stand-in for the school's web service and image host (portal.example, school-portal.example), for trying the
app here. It is not the real service: it answers the WebServiceAndroid.asmx methods that the app calls from
stubs/data.json and from what it has stored since it started, and serves images by file name from stubs/images/.
It listens on localhost and also answers requests sent to it as an HTTP proxy, so the app reaches it through
the JVM's http.proxyHost / http.proxyPort with no URL changed.  Usage: python3 stubs/portal.py [port]"""
import datetime, json, os, sys, threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, "data.json")) as f:
    DATA = json.load(f)
CAREERS, LEAVES, LOCK = [], [], threading.Lock()
# co-curricular method -> key of its array in the answer and in data.json
LISTS = {"GetCo_ActivityImage": "Activity_Image", "GetNew_Activity": "New_Activity",
         "GetDay_ActivityImage": "Day_Image", "GetNew_Day": "New_Day",
         "Getmonth_ActivityImage": "Month_Image", "GetNew_Month": "New_Month",
         "GetFestival_ActivityImage": "Festival_Image", "GetNew_Festival": "New_Festival"}


def store(records, key, record, required):
    """Stores the record unless a required value is empty; answers as the app's forms expect."""
    ok = all(record.get(name, "").strip() for name in required)
    if ok:
        with LOCK:
            records.append(record)
    return {key: json.dumps({"success": ok}, separators=(",", ":"))}


def answer(method, values):
    if method == "GetBirthday_Detail":
        today = datetime.date.today().strftime("%d/%m")
        return {"Birthday_Detail": [s for s in DATA["students"] if s["Dob"][:5] == today]}
    if method == "Career":
        record = {name: values.get(name, "") for name in
                  ("Name", "Education", "Experience", "Email", "Mobile", "phone", "Position")}
        return store(CAREERS, "Career", record, [n for n in record if n != "phone"])
    if method in LISTS:
        return {LISTS[method]: DATA[LISTS[method]]}
    if method == "GetFinalimage":
        return {"FinalImage": DATA["FinalImage"].get(values.get("Id", ""), [])}
    if method == "ImageDownloadPermission":
        return {"AllowDownload": DATA["AllowDownload"]}
    if method == "LeaveRequest_Form":
        record = {name: values.get(name, "") for name in ("FromDate", "ToDate", "Reason")}
        return store(LEAVES, "LeaveRequest_Form", dict(record, Status="Pending"), list(record))
    if method == "GetLeave_Result":
        with LOCK:
            return {"Leave_Result": list(LEAVES)}
    return None


class Handler(BaseHTTPRequestHandler):
    def handle_request(self, body):
        url = urlsplit(self.path)  # an absolute URL when the client uses this server as its proxy
        values = {k: v[0] for k, v in parse_qs(url.query + "&" + body, keep_blank_values=True).items()}
        folder, _, name = unquote(url.path).rpartition("/")
        if folder.endswith("/WebServiceAndroid.asmx"):
            result = answer(name, values)
            self.send(200, "application/json", json.dumps(result).encode()) if result is not None \
                else self.send(404, "text/plain", b"no such method")
            return
        path = os.path.join(HERE, "images", os.path.basename(name))
        if name and os.path.isfile(path):
            with open(path, "rb") as f:
                self.send(200, "image/png", f.read())
        else:
            self.send(404, "text/plain", b"no such file")

    def send(self, status, content_type, payload):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)

    def do_GET(self):
        self.handle_request("")

    def do_POST(self):
        length = int(self.headers.get("Content-Length") or 0)
        self.handle_request(self.rfile.read(length).decode())


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 8765), Handler)
    print("portal stand-in on port %d" % server.server_address[1], flush=True)
    server.serve_forever()
