#!/usr/bin/env bash
# Stops the backend stand-in started by start.sh OUT. Usage: stop.sh OUT
set -uo pipefail
[ $# -ge 1 ] || { echo "usage: $0 OUT" >&2; exit 2; }
PIDFILE="$1/server.pid"
[ -f "$PIDFILE" ] || { echo "stop.sh: not running (no $PIDFILE)"; exit 0; }
PID=$(cat "$PIDFILE")
if kill -0 "$PID" 2>/dev/null; then
  kill "$PID"
  for _ in $(seq 1 20); do kill -0 "$PID" 2>/dev/null || break; sleep 0.25; done
  kill -0 "$PID" 2>/dev/null && kill -9 "$PID"
fi
rm -f "$PIDFILE"
echo "stop.sh: stopped (pid $PID)"
