# Stand-in for the author's version page: a tiny HTTP server (used as the JVM's HTTP proxy)
# answering every GET with a <meta name="version"> page sent with a Content-Length.
import http.server, sys
class H(http.server.BaseHTTPRequestHandler):
    def do_GET(self):
        body = ('<html><head><meta name="version" content="%s"></head></html>' % sys.argv[2]).encode()
        self.send_response(200); self.send_header("Content-Length", str(len(body))); self.end_headers(); self.wfile.write(body)
http.server.HTTPServer(("localhost", int(sys.argv[1])), H).serve_forever()
