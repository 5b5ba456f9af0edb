// Stand-in for the app's backend: a small working replacement, run on this machine, of the services
// the Android app calls (account/planner/contacts/groups/subscriptions REST on api.example,
// api.service.example, api.meeting.example, auth-backend.example; chat upload on chat-backend.example;
// the library; socket.io signalling on meeting-backend.example). Everything is kept in memory; mail the
// real server would send goes to the log and to an outbox file (JSON lines).
//
// Usage: node server.js [--cert FILE --key FILE] [--port 443] [--outbox FILE] [--data-dir DIR]
// (or the env variables CERT, KEY, BACKEND_ADDRESS, HTTPS_PORT, OUTBOX, DATA_DIR).
'use strict';
const fs = require('fs');
const path = require('path');
const https = require('https');
const crypto = require('crypto');

const argv = process.argv.slice(2);
function opt(name, env, def) {
  const i = argv.indexOf('--' + name);
  if (i >= 0 && i + 1 < argv.length) return argv[i + 1];
  return process.env[env] || def;
}
const config = {
  cert: opt('cert', 'CERT'),
  key: opt('key', 'KEY'),
  address: opt('address', 'BACKEND_ADDRESS', '127.0.0.1'),
  httpsPort: Number(opt('port', 'HTTPS_PORT', 443)),
  outbox: opt('outbox', 'OUTBOX', path.join(__dirname, 'outbox.jsonl')),
  dataDir: opt('data-dir', 'DATA_DIR', path.join(__dirname, 'data')),
  seed: path.join(__dirname, 'seed.json'),
  accessTtl: 3600 * 1000,
  joinEarlyMs: 10 * 60000,
  clients: { YOUR_CLIENT_ID: 'YOUR_CLIENT_SECRET' },
  chatBase: 'https://chat-backend.example',
  apiBase: 'https://api.example',
};

function log(...a) { console.log(new Date().toISOString(), ...a); }

// ---------------------------------------------------------------- store
const db = {
  accounts: [], activities: [], contacts: [], groups: [], subscriptions: [], library: [], chatFiles: [],
  access: new Map(), refresh: new Map(), seq: { activity: 1, participant: 1, room: 1 },
};
const uid = () => crypto.randomUUID();
const token = (n = 24) => crypto.randomBytes(n).toString('hex');

function hashPassword(pw) {
  const salt = crypto.randomBytes(8).toString('hex');
  return salt + ':' + crypto.scryptSync(String(pw), salt, 32).toString('hex');
}
function checkPassword(pw, stored) {
  if (!stored || pw == null) return false;
  const [salt, h] = stored.split(':');
  const got = crypto.scryptSync(String(pw), salt, 32);
  return crypto.timingSafeEqual(got, Buffer.from(h, 'hex'));
}

// Issues an access + refresh token pair for an account (the LoginResponse shape).
function issueTokens(account) {
  const access = token(), refresh = token();
  db.access.set(access, { account: account.identifier, expires: Date.now() + config.accessTtl, refresh });
  db.refresh.set(refresh, { account: account.identifier });
  return { access_token: access, token_type: 'bearer', refresh_token: refresh, expires_in: config.accessTtl / 1000 };
}

// The account for "Authorization: Bearer <token>", or null (missing, unknown or expired).
function bearerAccount(req) {
  const m = /^Bearer\s+(\S+)/i.exec(req.headers.authorization || '');
  if (!m) return null;
  const t = db.access.get(m[1]);
  if (!t) return null;
  if (t.expires < Date.now()) { db.access.delete(m[1]); return null; }
  return db.accounts.find(a => a.identifier === t.account) || null;
}

// Mail the real server would send: written to the log and appended to the outbox file.
function sendMail(to, kind, subject, text, extra = {}) {
  const entry = { time: new Date().toISOString(), to, kind, subject, text, ...extra };
  log(`MAIL to ${to} [${kind}] ${subject}\n    ${text.replace(/\n/g, '\n    ')}`);
  try { fs.appendFileSync(config.outbox, JSON.stringify(entry) + '\n'); } catch (e) { log('outbox write failed:', e.message); }
}

function newSubscription(accountId, email, type, o = {}) {
  const now = new Date();
  const sub = {
    identifier: uid(), account_identifier: accountId, email, type, name: o.name || type,
    package_identifier: o.package_identifier || type + '-package', is_active: true, is_free: o.is_free !== false,
    price: o.price || 0, is_per_year: !!o.is_per_year, start_date: now.toISOString().replace('Z', '+0000'),
    expiration_date: new Date(now.getTime() + (o.days || 365) * 86400000).toISOString().replace('Z', '+0000'),
    minutes_per_session: o.minutes_per_session || 60, number_of_participants: o.number_of_participants || 10,
    number_of_active_participants: o.number_of_active_participants || 4, number_of_hosts: o.number_of_hosts || 1,
    number_of_rooms: o.number_of_rooms || (type === 'liveEvent' ? 5 : 1), storage_size: o.storage_size || 1024,
    extend_meeting_times: o.extend_meeting_times != null ? o.extend_meeting_times : 2,
    extend_meeting_min: o.extend_meeting_min || 5, extend_meeting_max: o.extend_meeting_max || 30,
    questions: type !== 'meeting', poll: false, whiteboard: false, screen_share: true, file_share: true, chat: true,
    virtual_library: type === 'liveEvent', admin_dashboard: false, can_record: !!o.can_record,
    is_configurable_record: false, can_integrate_with: false, paid_session: !!o.paid_session,
  };
  db.subscriptions.push(sub);
  return sub;
}

function newAccount(o) {
  const acc = {
    identifier: uid(), email: String(o.email).trim().toLowerCase(), password: o.password ? hashPassword(o.password) : null,
    first_name: o.first_name || '', last_name: o.last_name || '', middle_name: null, phone: o.phone || null,
    country: null, county: null, town: null, street: null, zip_code: null, profile_photo: null, username: o.email,
    merchant_id: o.merchant_id || null, role: 'user', type: 'standard', is_disabled: false,
    sign_with_social: !!o.sign_with_social, confirmed: !!o.confirmed, confirm_token: null, confirm_expires: 0, reset: null,
  };
  db.accounts.push(acc);
  return acc;
}

function loadSeed() {
  if (!fs.existsSync(config.seed)) return;
  const seed = JSON.parse(fs.readFileSync(config.seed, 'utf8'));
  for (const a of seed.accounts || []) {
    const acc = newAccount({ ...a, confirmed: a.confirmed !== false });
    for (const s of a.subscriptions || []) newSubscription(acc.identifier, acc.email, s.type, s);
    for (const c of a.contacts || []) db.contacts.push({ identifier: uid(), account_identifier: acc.identifier, ...c });
  }
  log(`seed: ${db.accounts.length} account(s), ${db.subscriptions.length} subscription(s)`);
}

function addLibraryDocument(activityId, roomId, fileName, fileType, buf) {
  const id = uid();
  const dir = path.join(config.dataDir, 'library', id);
  fs.mkdirSync(dir, { recursive: true });
  const safe = path.basename(fileName || 'file');
  fs.writeFileSync(path.join(dir, safe), buf);
  const doc = {
    id, sessionId: String(activityId), roomId: roomId != null ? String(roomId) : null, fileName: safe,
    fileType: fileType || guessType(safe), fileSize: buf.length, sentDate: new Date().toISOString(),
    filePath: `${config.apiBase}/library/documents/${id}/${encodeURIComponent(safe)}`, disk: path.join(dir, safe),
  };
  db.library.push(doc);
  return doc;
}

const TYPES = { pdf: 'application/pdf', png: 'image/png', jpg: 'image/jpeg', jpeg: 'image/jpeg', gif: 'image/gif',
  mp4: 'video/mp4', txt: 'text/plain', html: 'text/html', doc: 'application/msword', json: 'application/json',
  docx: 'application/vnd.openxmlformats-officedocument.wordprocessingml.document' };
function guessType(name) { return TYPES[String(name).split('.').pop().toLowerCase()] || 'application/octet-stream'; }

// ---------------------------------------------------------------- http helpers
class HttpError extends Error {
  constructor(status, key, message, extra) { super(message); this.status = status; this.key = key; this.extra = extra; }
}
// The error body carries what the app reads: status + key (stack A), message/error (jsonError), ErrorModel.
function errorBody(e) {
  return { status: e.status, code: e.key, key: e.key, error: e.key, message: e.message, ...(e.extra || {}) };
}
function send(res, status, body, headers = {}) {
  const data = Buffer.isBuffer(body) ? body : Buffer.from(typeof body === 'string' ? body : JSON.stringify(body));
  res.writeHead(status, { 'Content-Type': typeof body === 'object' && !Buffer.isBuffer(body) ? 'application/json; charset=utf-8' : 'text/plain; charset=utf-8', 'Content-Length': data.length, ...headers });
  res.end(data);
}
function readBody(req, limit = 64 * 1024 * 1024) {
  return new Promise((resolve, reject) => {
    const chunks = []; let n = 0;
    req.on('data', c => { n += c.length; if (n > limit) { reject(new HttpError(413, 'PAYLOAD_TOO_LARGE', 'Request body too large')); req.destroy(); } else chunks.push(c); });
    req.on('end', () => resolve(Buffer.concat(chunks)));
    req.on('error', reject);
  });
}
// JSON or form body as an object/array (empty body -> {}).
function parseBody(req, buf) {
  const ct = req.headers['content-type'] || '';
  const text = buf.toString('utf8');
  if (!text.trim()) return {};
  if (ct.includes('application/x-www-form-urlencoded')) return Object.fromEntries(new URLSearchParams(text));
  try { return JSON.parse(text); } catch (e) { throw new HttpError(400, 'BAD_REQUEST', 'Malformed JSON body'); }
}
// multipart/form-data -> { fields: {name: value}, files: [{field, filename, contentType, data}] }
function parseMultipart(req, buf) {
  const m = /boundary=(?:"([^"]+)"|([^;]+))/i.exec(req.headers['content-type'] || '');
  if (!m) throw new HttpError(400, 'BAD_REQUEST', 'Expected multipart/form-data');
  const boundary = Buffer.from('--' + (m[1] || m[2]).trim());
  const out = { fields: {}, files: [] };
  let pos = buf.indexOf(boundary);
  while (pos >= 0) {
    const start = pos + boundary.length;
    if (buf.slice(start, start + 2).toString() === '--') break;
    const next = buf.indexOf(boundary, start);
    if (next < 0) break;
    const part = buf.slice(start + 2, next - 2); // skip CRLF after boundary and before the next one
    const sep = part.indexOf('\r\n\r\n');
    const head = part.slice(0, sep).toString('utf8');
    const body = part.slice(sep + 4);
    const name = /name="([^"]*)"/i.exec(head);
    const filename = /filename="([^"]*)"/i.exec(head);
    const ctype = /content-type:\s*([^\r\n]+)/i.exec(head);
    if (name && filename) out.files.push({ field: name[1], filename: filename[1], contentType: ctype ? ctype[1].trim() : null, data: body });
    else if (name) out.fields[name[1]] = body.toString('utf8');
    pos = next;
  }
  return out;
}

module.exports = { config, db, log, uid, token, hashPassword, checkPassword, issueTokens, bearerAccount, sendMail,
  newAccount, newSubscription, addLibraryDocument, guessType, HttpError, errorBody, send, readBody, parseBody, parseMultipart };

// ---------------------------------------------------------------- start
if (require.main === module) {
  fs.mkdirSync(config.dataDir, { recursive: true });
  const api = require('./api');
  const meeting = require('./meeting');
  loadSeed();
  api.seedActivities(JSON.parse(fs.existsSync(config.seed) ? fs.readFileSync(config.seed, 'utf8') : '{}'));
  const handler = (req, res) => api.handle(req, res).catch(e => {
    if (!(e instanceof HttpError)) { log('ERROR', req.method, req.url, e.stack); e = new HttpError(500, 'INTERNAL_ERROR', e.message); }
    log(`  -> ${e.status} ${e.key}: ${e.message}`);
    if (!res.headersSent) send(res, e.status, errorBody(e));
  });
  const servers = [];
  if (config.cert && config.key) {
    const s = https.createServer({ cert: fs.readFileSync(config.cert), key: fs.readFileSync(config.key) }, handler);
    s.listen(config.httpsPort, config.address, () => log(`HTTPS listening on ${config.httpsPort}`));
    servers.push(s);
    meeting.setCertificate(fs.readFileSync(config.cert, 'utf8'));
  } else log('no --cert/--key: HTTPS is off');
  if (!servers.length) { log('nothing to serve: give --cert and --key'); process.exit(2); }
  servers.forEach(s => meeting.attach(s));
  const stop = () => { log('stopping'); servers.forEach(s => s.close()); process.exit(0); };
  process.on('SIGTERM', stop); process.on('SIGINT', stop);
}
