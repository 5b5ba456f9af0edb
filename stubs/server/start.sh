#!/usr/bin/env bash
# Starts the backend stand-in in the background. Usage: start.sh OUT   (e.g. target)
# Runs setup.sh OUT when needed; pid in OUT/server.pid, log in OUT/server.log, mail in OUT/outbox.jsonl.
# BACKEND_ADDRESS (default 127.0.0.1) and HTTPS_PORT (default 443) are passed on.
set -euo pipefail
[ $# -ge 1 ] || { echo "usage: $0 OUT" >&2; exit 2; }
HERE=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$1"
OUT=$(cd "$1" && pwd)
if [ -f "$OUT/server.pid" ] && kill -0 "$(cat "$OUT/server.pid")" 2>/dev/null; then
  echo "start.sh: already running (pid $(cat "$OUT/server.pid"))"; exit 0
fi
bash "$HERE/setup.sh" "$OUT"
PORT=${HTTPS_PORT:-443}
ADDR=${BACKEND_ADDRESS:-127.0.0.1}
ARGS=(--address "$ADDR" --cert "$OUT/server-cert.pem" --key "$OUT/server-key.pem" --port "$PORT"
      --outbox "$OUT/outbox.jsonl" --data-dir "$OUT/server-data")
: > "$OUT/outbox.jsonl"
nohup node "$HERE/server.js" "${ARGS[@]}" > "$OUT/server.log" 2>&1 < /dev/null &
echo $! > "$OUT/server.pid"
for _ in $(seq 1 60); do
  if ! kill -0 "$(cat "$OUT/server.pid")" 2>/dev/null; then
    echo "start.sh: the server exited:" >&2; tail -20 "$OUT/server.log" >&2; rm -f "$OUT/server.pid"; exit 1
  fi
  if node -e '
    const fs = require("fs");
    require("https").get({ host: process.argv[3], port: +process.argv[1], servername: "api.example", path: "/subs/subscriptions",
      headers: { host: "api.example" }, ca: fs.readFileSync(process.argv[2]) }, r => process.exit(0))
      .on("error", () => process.exit(1));' "$PORT" "$OUT/server-cert.pem" "$ADDR" 2>/dev/null; then
    echo "start.sh: backend stand-in answering on https port $PORT (pid $(cat "$OUT/server.pid"))"; exit 0
  fi
  sleep 0.5
done
echo "start.sh: no answer after 30 s; see $OUT/server.log" >&2
exit 1
