#!/usr/bin/env bash
# Prepares this machine for the backend stand-in (server.js). Usage: setup.sh OUT   (e.g. target)
# Writes OUT/hosts (every host name the app's code uses -> BACKEND_ADDRESS, by default 127.0.0.1, for
# -Djdk.net.hosts.file; another loopback address lets several builds each run a server of their own),
# OUT/server-key.pem + OUT/server-cert.pem (self-signed, all those names as SANs) and
# OUT/truststore.jks (password changeit, for -Djavax.net.ssl.trustStore), and installs the
# server's npm packages when node_modules is missing.
set -euo pipefail
[ $# -ge 1 ] || { echo "usage: $0 OUT" >&2; exit 2; }
HERE=$(cd "$(dirname "$0")" && pwd)
ROOT=$(cd "$HERE/../.." && pwd)
mkdir -p "$1"
OUT=$(cd "$1" && pwd)
for tool in openssl keytool node npm; do
  command -v "$tool" >/dev/null || { echo "setup.sh: $tool is missing" >&2; exit 1; }
done

# Host names: those of the URLs written in the code (https://, stun:, turn:) under .example.
HOSTS=$( { grep -rhoE '(https?://|(stun|turn):)[A-Za-z0-9.-]+' "$ROOT/src/main/java" | sed -E 's#^[a-z]+:(//)?##'; } \
  | tr 'A-Z' 'a-z' | grep -E '\.example$' | sort -u)
[ -n "$HOSTS" ] || { echo "setup.sh: no host names found under $ROOT/src/main/java" >&2; exit 1; }
ADDR=${BACKEND_ADDRESS:-127.0.0.1}
NEW_HOSTS=$( { echo "127.0.0.1 localhost"; for h in $HOSTS; do echo "$ADDR $h"; done; } )

if [ ! -f "$OUT/server-cert.pem" ] || [ ! -f "$OUT/server-key.pem" ] || [ ! -f "$OUT/truststore.jks" ] \
   || [ "$(cat "$OUT/hosts" 2>/dev/null)" != "$NEW_HOSTS" ]; then
  echo "$NEW_HOSTS" > "$OUT/hosts"
  SAN="DNS:localhost,IP:127.0.0.1"
  for h in $HOSTS; do SAN="$SAN,DNS:$h"; done
  openssl req -x509 -newkey rsa:2048 -nodes -sha256 -days 825 \
    -keyout "$OUT/server-key.pem" -out "$OUT/server-cert.pem" -subj "/CN=meeting backend stand-in" \
    -addext "subjectAltName=$SAN" -addext "extendedKeyUsage=serverAuth" \
    -addext "basicConstraints=critical,CA:TRUE" 2>/dev/null
  rm -f "$OUT/truststore.jks"
  keytool -importcert -noprompt -alias meeting-stand-in -file "$OUT/server-cert.pem" \
    -keystore "$OUT/truststore.jks" -storepass changeit -storetype JKS >/dev/null 2>&1
  echo "setup.sh: $(echo "$HOSTS" | wc -l) host names, certificate and truststore in $OUT"
fi

if [ ! -d "$HERE/node_modules" ]; then
  (cd "$HERE" && { npm ci --no-audit --no-fund --loglevel=error || npm install --no-audit --no-fund --loglevel=error; })
fi
