#!/usr/bin/env bash
# The chat server for tests and the start command: Prosody (Debian's package) on localhost, with its
# own configuration, data and self-signed TLS certificate under $PROSODY_DIR (default
# /tmp/link-prosody). Client connections need TLS; group rooms (XEP-0045) live at
# conference.localhost; ping, offline (delayed) delivery and the message archive are on.
# The certificate is also written as a PKCS12 trust store, truststore.p12 (password "changeit"), which
# the runs hand to the JVM as javax.net.ssl.trustStore.
#   tools/prosody.sh start            writes the configuration and certificate if missing, starts the server
#   tools/prosody.sh register U P     creates (or resets) user U@localhost with password P
#   tools/prosody.sh stop
set -euo pipefail
DIR=${PROSODY_DIR:-/tmp/link-prosody}
PORT=${PROSODY_PORT:-5262}
CFG=$DIR/prosody.cfg.lua
ctl() { prosodyctl --config "$CFG" "$@"; }

setup() {
  mkdir -p "$DIR/data"
  if [ ! -f "$DIR/localhost.crt" ]; then
    openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj /CN=localhost \
      -addext "subjectAltName=DNS:localhost,DNS:conference.localhost" \
      -keyout "$DIR/localhost.key" -out "$DIR/localhost.crt" 2>/dev/null
    rm -f "$DIR/truststore.p12"
    keytool -importcert -noprompt -alias localhost -file "$DIR/localhost.crt" \
      -keystore "$DIR/truststore.p12" -storetype PKCS12 -storepass changeit >/dev/null 2>&1
  fi
  cat > "$CFG" <<CFG
run_as_root = true
pidfile = "$DIR/prosody.pid"
data_path = "$DIR/data"
log = { info = "$DIR/prosody.log" }
interfaces = { "127.0.0.1" }
c2s_ports = { $PORT }
s2s_ports = { }
http_ports = { }
https_ports = { }
c2s_require_encryption = true
authentication = "internal_plain"
conflict_resolve = "kick_new"
modules_enabled = { "roster", "saslauth", "tls", "disco", "ping", "posix", "mam", "offline", "version" }
modules_disabled = { "s2s" }
archive_expires_after = "1d"
default_archive_policy = true
certificates = "$DIR"
ssl = { certificate = "$DIR/localhost.crt", key = "$DIR/localhost.key" }
VirtualHost "localhost"
Component "conference.localhost" "muc"
  max_history_messages = 50
  muc_room_locking = false
CFG
}

case "${1:-}" in
  start)
    setup
    if [ -f "$DIR/prosody.pid" ] && kill -0 "$(cat "$DIR/prosody.pid")" 2>/dev/null; then exit 0; fi
    prosody --config "$CFG" -D
    for _ in $(seq 50); do
      (exec 3<>/dev/tcp/127.0.0.1/$PORT) 2>/dev/null && exit 0
      sleep 0.1
    done
    echo "prosody did not start; see $DIR/prosody.log" >&2; exit 1 ;;
  register)
    setup
    ctl register "$2" localhost "$3" ;;
  stop)
    [ -f "$DIR/prosody.pid" ] && kill "$(cat "$DIR/prosody.pid")" 2>/dev/null || true ;;
  *)
    echo "usage: $0 start | register USER PASSWORD | stop" >&2; exit 2 ;;
esac
