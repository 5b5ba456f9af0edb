// REST part of the backend stand-in (see server.js): accounts, tokens, planner activities with
// participants and rooms, join validation, contacts, groups, subscriptions, library, chat files,
// the meeting screen's placeholder images (assets/, plain shapes made for the stand-in).
'use strict';
const fs = require('fs');
const path = require('path');
const S = require('./server');
const { config, db, log, uid, token, HttpError, send } = S;

const E = (status, key, message, extra) => new HttpError(status, key, message, extra);
const EMAIL = /^[^\s@]+@[^\s@]+\.[^\s@]+$/;
const lower = s => String(s || '').trim().toLowerCase();
const meeting = () => require('./meeting');

// ---------------------------------------------------------------- shapes
function userInfo(a) {
  const o = {};
  for (const k of ['identifier', 'email', 'first_name', 'last_name', 'middle_name', 'phone', 'country', 'county', 'town',
    'street', 'zip_code', 'profile_photo', 'username', 'merchant_id', 'role', 'type', 'is_disabled', 'sign_with_social']) o[k] = a[k];
  const sub = db.subscriptions.find(s => s.account_identifier === a.identifier);
  o.added_user_subscription_type = sub ? sub.type : null;
  return o;
}
function subscriptionDTO(s) {
  return { ...s, is_active: s.is_active && Date.parse(s.expiration_date.replace('+0000', 'Z')) > Date.now() };
}
function activeSubscription(account, type) {
  return db.subscriptions.filter(s => s.account_identifier === account.identifier && s.type === type)
    .map(subscriptionDTO).filter(s => s.is_active).sort((a, b) => b.number_of_participants - a.number_of_participants)[0];
}
// The active plan of an activity's owner, of the activity's type (none: undefined).
function activityPlan(a) {
  const owner = db.accounts.find(x => x.identifier === a.account_id);
  return owner && activeSubscription(owner, a.type);
}
// Creating or changing an activity is refused without an active plan of its type.
function requirePlan(sub, type) {
  if (!sub) throw E(403, 'NO_ACTIVE_SUBSCRIPTION', `No active ${type} subscription`);
  return sub;
}
function checkParticipants(sub, n) {
  if (n > sub.number_of_participants) throw E(400, 'TOO_MANY_PARTICIPANTS', `At most ${sub.number_of_participants} participants`);
}
function groupDTO(g) {
  return { identifier: g.identifier, account_identifier: g.account_identifier, name: g.name, description: g.description || null,
    contact_identifiers: g.contacts.map(id => db.contacts.find(c => c.identifier === id)).filter(Boolean).map(contactDTO) };
}
function contactDTO(c) {
  const groups = db.groups.filter(g => g.contacts.includes(c.identifier));
  return { identifier: c.identifier, account_identifier: c.account_identifier, first_name: c.first_name || null,
    last_name: c.last_name || null, email: c.email, username: c.username || null, phone: c.phone || null,
    postal_code: c.postal_code || null, role: c.role || null, group_identifiers: groups.map(g => g.identifier) };
}

// Activity timing: start, end (with granted extensions) and the derived status.
function timing(a) {
  const start = a.start_date;
  const end = (a.end_date || start + (a.duration || 60) * 60000) + (a.extension_minutes || 0) * 60000;
  const now = Date.now();
  const status = a.was_canceled ? 'canceled' : now < start ? 'coming_soon' : now < end ? 'in_progress' : 'completed';
  return { start, end, status };
}
function roomDTO(r) { return { ...r }; }
function participantDTO(p, showToken) {
  const o = { ...p };
  if (!showToken) o.access_token = null;
  return o;
}
function canManage(a, account) {
  return account && (a.account_id === account.identifier ||
    a.participants.some(p => lower(p.email) === account.email && p.role === 'moderator'));
}
// ActivitiesDTO as the app reads it; only managers see every participant's access token.
function activityDTO(a, account) {
  const manage = canManage(a, account);
  const t = timing(a);
  const { extension_minutes, recurrence, ...rest } = a;
  return { ...rest, end_date: t.end, status: t.status,
    rooms: a.rooms.map(roomDTO),
    participants: a.participants.map(p => participantDTO(p, manage || (account && lower(p.email) === account.email))) };
}
function findActivity(id) {
  const a = db.activities.find(x => String(x.id) === String(id));
  if (!a) throw E(404, 'ACTIVITY_NOT_FOUND', `Activity ${id} not found`);
  return a;
}
function visible(id, account) {
  const a = findActivity(id);
  if (!canManage(a, account) && !a.participants.some(p => lower(p.email) === account.email)) throw E(403, 'FORBIDDEN', 'Not a participant');
  return a;
}
function managed(id, account) {
  const a = findActivity(id);
  if (!canManage(a, account)) throw E(403, 'FORBIDDEN', 'Only the organizer or a moderator may change this activity');
  return a;
}

// ---------------------------------------------------------------- invitations
function joinLink(p) {
  return `hypertalk://?email=${encodeURIComponent(p.email)}&token=${encodeURIComponent(p.access_token)}&parentComponent=hypertalk`;
}
function invite(a, p, again) {
  if (a.no_email_notification && !again) return;
  const when = new Date(a.start_date).toISOString();
  S.sendMail(p.email, 'invitation', `Invitation: ${a.name}`,
    `You are invited as ${p.role} to "${a.name}" (${a.type}) starting ${when} for ${a.duration} min.\nJoin: ${joinLink(p)}`,
    { activity_id: a.id, email: p.email, access_token: p.access_token, role: p.role, link: joinLink(p) });
}
function newParticipant(a, p) {
  const email = lower(p.email);
  if (!EMAIL.test(email)) throw E(400, 'VALIDATION_ERROR', `Invalid participant e-mail: ${p.email || ''}`);
  return { id: db.seq.participant++, first_name: (p.first_name || '').trim(), last_name: (p.last_name || '').trim(),
    middle_name: null, email, username: email, phone: p.phone || null, is_online: false,
    is_enabled: p.is_enabled !== false, role: p.role || 'participant', room_id: p.room_id || null, activity_id: a.id,
    participant_address: null, access_token: p.access_token || token(16), should_pay: !!(a.is_activity_paid_by_participants && p.should_pay) };
}
function newRoom(a, r, account) {
  if (!r || !String(r.name || '').trim()) throw E(400, 'VALIDATION_ERROR', 'A room needs a name');
  return { id: db.seq.room++, name: String(r.name).trim(), description: r.description || null, activity_id: a.id,
    pause_content: r.pause_content || null, bad_internet_connection: r.bad_internet_connection || null,
    moderator_id: null, max_active_presenters: r.max_active_presenters || a.max_active_presenters || null,
    no_live_streaming: r.no_live_streaming || null, moderator_email: lower(r.moderator_email || account.email),
    moderator_first_name: r.moderator_first_name || account.first_name, moderator_last_name: r.moderator_last_name || account.last_name };
}
// Makes sure a room's moderator is a moderator participant of the activity (invited if new).
function ensureModerator(a, room) {
  let p = a.participants.find(x => lower(x.email) === room.moderator_email);
  if (!p) {
    p = newParticipant(a, { email: room.moderator_email, first_name: room.moderator_first_name, last_name: room.moderator_last_name, role: 'moderator', room_id: room.id });
    a.participants.push(p); invite(a, p);
  } else if (p.role !== 'moderator') p.role = 'moderator';
  room.moderator_id = p.id;
}

// ---------------------------------------------------------------- activities
function createActivity(account, b, recurrence) {
  const name = String(b.name || '').trim();
  if (!name) throw E(400, 'VALIDATION_ERROR', 'The activity needs a name');
  const type = b.type;
  if (!['meeting', 'webinar', 'liveEvent'].includes(type)) throw E(400, 'VALIDATION_ERROR', `Unknown activity type: ${type}`);
  const sub = requirePlan(activeSubscription(account, type), type);
  const duration = Number(b.duration || (b.end_date && b.start_date ? (b.end_date - b.start_date) / 60000 : 0));
  if (!(duration >= 15 && duration <= sub.minutes_per_session)) throw E(400, 'VALIDATION_ERROR', `Duration must be between 15 and ${sub.minutes_per_session} minutes`);
  const start = b.start_date ? Number(b.start_date) : Date.now();
  const a = {
    id: db.seq.activity++, account_id: account.identifier, name, description: (b.description || '').trim(),
    start_date: start, end_date: start + duration * 60000, duration, domain: b.domain || null, type,
    is_activity_paid_by_participants: !!b.is_activity_paid_by_participants, nr_time_extensions: 0,
    moderator_email: account.email, moderator_access_token: null, moderator_first_name: account.first_name,
    moderator_last_name: account.last_name, rooms: [], participants: [], is_confirmation_required: !!b.is_confirmation_required,
    is_recurrent: !!recurrence, gui_settings: b.gui_settings || null, was_canceled: false,
    max_participants: b.max_participants || sub.number_of_participants,
    max_active_presenters: b.max_active_presenters || sub.number_of_active_participants,
    registration_link: null, quick_access_link: null, no_email_notification: !!b.no_email_notification,
    amount: b.is_activity_paid_by_participants ? Number(b.amount || 0) : null, currency: b.is_activity_paid_by_participants ? b.currency || 'EUR' : null,
    merchant_id: b.merchant_id || account.merchant_id || null, extension_minutes: 0, recurrence: recurrence || null,
  };
  // the app appends these to its own portal pages (register-to-activity / quick-access ?lang=en)
  a.registration_link = `&activity=${a.id}`;
  a.quick_access_link = `&activity=${a.id}`;
  const rooms = type === 'liveEvent' && Array.isArray(b.rooms) && b.rooms.length ? b.rooms : [{ name }];
  if (rooms.length > (sub.number_of_rooms || 1)) throw E(400, 'VALIDATION_ERROR', `At most ${sub.number_of_rooms} rooms`);
  a.rooms = rooms.map(r => newRoom(a, r, account));
  const seen = new Set();
  const me = { email: account.email, first_name: account.first_name, last_name: account.last_name, role: 'moderator' };
  for (const p of [me, ...(b.participants || [])]) {
    const email = lower(p.email);
    if (seen.has(email)) continue;
    seen.add(email);
    const np = newParticipant(a, { ...p, role: email === account.email ? 'moderator' : p.role });
    if (type !== 'liveEvent') np.room_id = a.rooms[0].id;
    a.participants.push(np);
  }
  checkParticipants(sub, a.participants.length);
  const listed = a.participants.length; // ensureModerator invites the moderators it adds
  a.rooms.forEach(r => ensureModerator(a, r));
  a.moderator_access_token = a.participants[0].access_token;
  db.activities.push(a);
  log(`activity ${a.id} "${a.name}" (${type}) created by ${account.email}`);
  a.participants.slice(0, listed).forEach(p => invite(a, p));
  return a;
}

// Dates of a recurrent plan: weekdays 1..7 (Mon..Sun) for WEEKLY, month days for MONTHLY.
function recurrenceDates(start, type, freq, days, count) {
  const out = [];
  const base = new Date(start);
  freq = Math.max(1, Number(freq) || 1);
  count = Math.min(Math.max(1, Number(count) || 1), 100);
  days = (days || []).map(Number).filter(n => n > 0).sort((x, y) => x - y);
  for (let step = 0; out.length < count && step < 1000; step += freq) {
    if (type === 'DAILY') out.push(start + step * 86400000);
    else if (type === 'WEEKLY') {
      const monday = start - ((base.getDay() + 6) % 7) * 86400000;
      for (const d of days.length ? days : [((base.getDay() + 6) % 7) + 1]) {
        const t = monday + (step * 7 + d - 1) * 86400000;
        if (t >= start && out.length < count) out.push(t);
      }
    } else if (type === 'MONTHLY') {
      for (const d of days.length ? days : [base.getDate()]) {
        const dt = new Date(base); dt.setDate(1); dt.setMonth(base.getMonth() + step); dt.setDate(d);
        if (dt.getDate() === d && dt.getTime() >= start && out.length < count) out.push(dt.getTime());
      }
    } else throw E(400, 'VALIDATION_ERROR', `Unknown recurrence type: ${type}`);
  }
  return out;
}

function updateActivity(a, b) {
  const t = timing(a);
  if (t.status === 'canceled' || t.status === 'completed') throw E(409, 'ACTIVITY_ENDED', 'A past or canceled activity cannot be changed');
  const sub = requirePlan(activityPlan(a), a.type);
  if (b.max_participants !== undefined && b.max_participants !== null) checkParticipants(sub, b.max_participants);
  if (b.name !== undefined) { if (!String(b.name).trim()) throw E(400, 'VALIDATION_ERROR', 'The activity needs a name'); a.name = String(b.name).trim(); }
  if (b.description !== undefined) a.description = String(b.description || '').trim();
  if (b.duration !== undefined && b.duration !== null) {
    const d = Number(b.duration);
    if (!(d >= 15 && d <= sub.minutes_per_session)) throw E(400, 'VALIDATION_ERROR', 'Duration out of the subscription range');
    a.duration = d;
  }
  if (b.start_date) a.start_date = Number(b.start_date);
  a.end_date = a.start_date + a.duration * 60000;
  for (const k of ['max_participants', 'max_active_presenters', 'no_email_notification', 'gui_settings', 'amount', 'currency', 'merchant_id', 'is_activity_paid_by_participants'])
    if (b[k] !== undefined && b[k] !== null) a[k] = b[k];
}

function listActivities(account, q) {
  if (q.account_identifier && q.account_identifier !== account.identifier) throw E(403, 'FORBIDDEN', 'Not your account');
  const role = q.account_status || 'participant';
  const mine = a => a.account_id === account.identifier;
  const invited = a => a.participants.some(p => lower(p.email) === account.email);
  let items = db.activities.filter(a => role === 'creator' ? mine(a) : role === 'guest' ? invited(a) && !mine(a) : mine(a) || invited(a));
  if (q.status) { const st = q.status.split(','); items = items.filter(a => st.includes(timing(a).status)); }
  if (q.type) { const ty = q.type.split(','); items = items.filter(a => ty.includes(a.type)); }
  const field = q.sort_field || 'start_date', dir = q.sort_order === 'desc' ? -1 : 1;
  items.sort((x, y) => (x[field] > y[field] ? 1 : x[field] < y[field] ? -1 : 0) * dir);
  const total = items.length;
  if (q.page_size) { const n = Number(q.page_size), pg = Number(q.page_number || 0); items = items.slice(pg * n, pg * n + n); }
  return { items: items.map(a => activityDTO(a, account)), total_count: total };
}

// ---------------------------------------------------------------- join (validate_credentials)
// Validates a participant's e-mail + access token (§5.4): the fields are read from the query, a JSON
// or a form body, under the names listed in CRED_KEYS.
const CRED_KEYS = { email: ['email', 'userEmail', 'user_email'], token: ['token', 'access_token', 'accessToken', 'userToken'] };
function pick(srcs, keys) { for (const s of srcs) for (const k of keys) if (s && s[k]) return String(s[k]); return null; }
function validateCredentials(q, body) {
  const email = lower(pick([body, q], CRED_KEYS.email)), tok = pick([body, q], CRED_KEYS.token);
  if (!email) throw E(400, 'EMPTY_EMAIL', 'E-mail is required');
  if (!tok) throw E(400, 'EMPTY_TOKEN', 'Token is required');
  let a, p;
  for (const x of db.activities) { p = x.participants.find(y => lower(y.email) === email && y.access_token === tok); if (p) { a = x; break; } }
  if (!p) throw E(401, 'INVALID_CREDENTIALS', 'Invalid e-mail or token');
  const t = timing(a);
  const rooms = a.rooms.map(r => ({ ...roomDTO(r), moderator_name: `${r.moderator_first_name} ${r.moderator_last_name}`.trim() }));
  const info = { activity_id: a.id, session_id: String(a.id), name: a.name, description: a.description, type: a.type,
    start_date: t.start, end_date: t.end, rooms, hosted_by: rooms.map(r => r.moderator_name).join(', ') };
  const room = a.rooms.find(r => r.id === p.room_id) ||
    (p.role === 'moderator' && a.rooms.find(r => r.moderator_email === email)) || a.rooms[0];
  const account = db.accounts.find(x => x.email === email);
  const answer = { ...info, activity: activityDTO(a, account || { email }), participant: participantDTO(p, true),
    role: p.role, email, first_name: p.first_name, last_name: p.last_name, user_name: `${p.first_name} ${p.last_name}`.trim() || email,
    application_type: a.type, room_id: room.id, room_name: room.name, expiration_date: t.end,
    max_active_presenters: a.max_active_presenters, gui_settings: a.gui_settings, parent_component: 'hypertalk' };
  if (a.was_canceled) throw E(410, 'ACTIVITY_CANCELED', 'The activity was canceled', info);
  if (Date.now() >= t.end) throw E(410, 'ACTIVITY_ENDED', 'The activity has ended', info);
  if (p.should_pay) throw E(402, 'PAYMENT_REQUIRED', 'Access is not paid', info);
  if (Date.now() < t.start - config.joinEarlyMs) throw E(403, 'ACTIVITY_NOT_STARTED', 'The activity has not started yet', answer);
  if (meeting().isConnected(a.id, email)) throw E(409, 'CREDENTIALS_ALREADY_USED', 'These credentials are already in use', info);
  return answer;
}

// ---------------------------------------------------------------- routes
const routes = [];
const route = (method, pattern, fn, opts = {}) => routes.push({ method, re: new RegExp('^' + pattern + '$'), fn, ...opts });
const ACC = '/aaa/accounts/([^/]+)';
function own(ctx, id) { if (id !== ctx.account.identifier) throw E(403, 'FORBIDDEN', 'Not your account'); return ctx.account; }
function basicClient(req) {
  const m = /^Basic\s+(\S+)/i.exec(req.headers.authorization || '');
  if (!m) return null;
  const [id, secret] = Buffer.from(m[1], 'base64').toString('utf8').trim().split(':');
  return config.clients[id] === secret ? id : null;
}

// -- auth
route('POST', '/aaa/login', ctx => {
  if (!basicClient(ctx.req)) throw E(401, 'INVALID_CLIENT', 'Unknown client');
  const b = ctx.body;
  if (b.grant_type === 'password') {
    const acc = db.accounts.find(a => a.email === lower(b.username));
    if (!acc || !S.checkPassword(b.password, acc.password)) throw E(401, 'BAD_CREDENTIALS', 'Wrong e-mail or password');
    if (!acc.confirmed) throw E(403, 'ACCOUNT_NOT_CONFIRMED', 'The account is not confirmed');
    if (acc.is_disabled) throw E(403, 'ACCOUNT_DISABLED', 'The account is disabled');
    return S.issueTokens(acc);
  }
  if (b.grant_type === 'refresh_token') {
    const r = db.refresh.get(b.refresh_token);
    const acc = r && db.accounts.find(a => a.identifier === r.account);
    if (!acc) throw E(401, 'INVALID_GRANT', 'Invalid refresh token');
    db.refresh.delete(b.refresh_token);
    for (const [k, v] of db.access) if (v.refresh === b.refresh_token) db.access.delete(k);
    return S.issueTokens(acc);
  }
  throw E(400, 'UNSUPPORTED_GRANT_TYPE', `Unsupported grant_type: ${b.grant_type}`);
});
for (const [net, prefix, label] of [['facebook', 'fb-token-', 'Facebook'], ['google', 'google-token-', 'Google']]) {
  route('POST', `/aaa/${net}/login`, ctx => {
    const b = ctx.body;
    if (!config.clients[b.client_id]) throw E(400, 'INVALID_CLIENT', 'Unknown client_id');
    const t = String(b.access_token || '');
    if (!t.startsWith(prefix) || t.length === prefix.length) throw E(401, 'BAD_CREDENTIALS', `Invalid ${label} token`);
    // the part after the prefix names the user: an e-mail, or any id (then <id>@<net>.example)
    const rest = decodeURIComponent(t.slice(prefix.length));
    const email = lower(EMAIL.test(rest) ? rest : `${rest.replace(/[^A-Za-z0-9._-]/g, '') || 'user'}@${net}.example`);
    let acc = db.accounts.find(a => a.email === email);
    if (!acc) {
      acc = S.newAccount({ email, first_name: label, last_name: 'User', confirmed: true, sign_with_social: true });
      S.newSubscription(acc.identifier, acc.email, 'meeting', { name: 'Free meeting' });
      log(`account ${email} created by ${net} login`);
    }
    if (acc.is_disabled) throw E(403, 'ACCOUNT_DISABLED', 'The account is disabled');
    return S.issueTokens(acc);
  });
}
route('POST', '/aaa/register', ctx => {
  const b = ctx.body;
  const email = lower(b.email);
  if (!String(b.first_name || '').trim() || !String(b.last_name || '').trim()) throw E(400, 'VALIDATION_ERROR', 'First and last name are required');
  if (!EMAIL.test(email)) throw E(400, 'VALIDATION_ERROR', 'Invalid e-mail');
  if (String(b.password || '').length < 6) throw E(400, 'VALIDATION_ERROR', 'The password needs at least 6 characters');
  if (db.accounts.some(a => a.email === email)) throw E(409, 'ACCOUNT_EXISTS', 'An account with this e-mail already exists');
  const redirect = redirectUrl(b.redirect_url);
  const acc = S.newAccount({ email, password: b.password, first_name: String(b.first_name).trim(), last_name: String(b.last_name).trim() });
  S.newSubscription(acc.identifier, acc.email, 'meeting', { name: 'Free meeting' });
  mailActivation(acc, redirect);
  ctx.status = 201;
  return { identifier: acc.identifier, email: acc.email, message: 'Account created; check your e-mail to activate it' };
});
// The page the app sent as redirect_url; the mailed links are it with their parameters added to its query.
function redirectUrl(s) {
  try { return new URL(s); } catch (e) { throw E(400, 'VALIDATION_ERROR', 'A valid redirect_url is required'); }
}
function mailActivation(acc, redirect) {
  acc.confirm_token = token(16); acc.confirm_expires = Date.now() + 86400000;
  redirect.searchParams.set('token', acc.confirm_token);
  const link = redirect.href;
  S.sendMail(acc.email, 'activation', 'Activate your account', `Open this link to activate your account:\n${link}`, { link, token: acc.confirm_token });
}
route('GET', '/aaa/confirm', ctx => {
  const t = ctx.query.token;
  const acc = t && db.accounts.find(a => a.confirm_token === t);
  if (!acc) {
    if (t && db.accounts.some(a => (a.used_confirm_tokens || []).includes(t))) throw E(404, 'ALREADY_CONFIRMED', 'The account is already confirmed');
    throw E(403, 'INVALID_TOKEN', 'Invalid activation link; ask for a new one');
  }
  if (acc.confirm_expires < Date.now()) throw E(403, 'TOKEN_EXPIRED', 'The activation link has expired; ask for a new one');
  acc.confirmed = true; acc.used_confirm_tokens = [...(acc.used_confirm_tokens || []), t]; acc.confirm_token = null;
  return { message: 'Account confirmed' };
});
route('GET', '/aaa/resend_confirmation', ctx => {
  const acc = db.accounts.find(a => a.email === lower(ctx.query.email));
  if (!acc) throw E(404, 'ACCOUNT_NOT_FOUND', 'No account with this e-mail');
  if (acc.confirmed) throw E(409, 'ALREADY_CONFIRMED', 'The account is already confirmed');
  mailActivation(acc, redirectUrl(ctx.query.redirect_url));
  return { message: 'Activation e-mail sent' };
});
route('PUT', '/aaa/forgot_password', ctx => {
  const acc = db.accounts.find(a => a.email === lower(ctx.query.email));
  if (!acc) throw E(404, 'ACCOUNT_NOT_FOUND', 'No account with this e-mail');
  const redirect = redirectUrl(ctx.query.redirect_url);
  acc.reset = { token: token(16), expires: Date.now() + 3600000 };
  redirect.searchParams.set('id', acc.identifier); redirect.searchParams.set('token', acc.reset.token);
  const link = redirect.href;
  S.sendMail(acc.email, 'reset', 'Reset your password', `Open this link to choose a new password:\n${link}`, { link, id: acc.identifier, token: acc.reset.token });
  return { message: 'Reset e-mail sent' };
});
route('PUT', '/aaa/reset_password', ctx => {
  const acc = db.accounts.find(a => a.identifier === ctx.query.id);
  const b = ctx.body;
  if (!acc || !acc.reset || acc.reset.token !== ctx.query.token || acc.reset.expires < Date.now()) throw E(403, 'INVALID_TOKEN', 'Invalid or expired reset link');
  if (String(b.new_password || '').length < 6) throw E(400, 'VALIDATION_ERROR', 'The password needs at least 6 characters');
  if (b.confirmPassword != null && b.confirmPassword !== b.new_password) throw E(400, 'PASSWORDS_DO_NOT_MATCH', 'The passwords do not match');
  acc.password = S.hashPassword(b.new_password); acc.reset = null;
  return { message: 'Password changed' };
});
route('POST', '/aaa/sign_out', ctx => {
  const t = /^Bearer\s+(\S+)/i.exec(ctx.req.headers.authorization)[1];
  const e = db.access.get(t);
  db.access.delete(t); if (e) db.refresh.delete(e.refresh);
  return { message: 'Signed out' };
}, { auth: true });
route('GET', '/aaa/accounts/auth/info', ctx => userInfo(ctx.account), { auth: true });
route('PUT', ACC, (ctx, id) => {
  const acc = own(ctx, id), b = ctx.body;
  for (const k of ['first_name', 'last_name']) if (b[k] !== undefined && !String(b[k] || '').trim()) throw E(400, 'VALIDATION_ERROR', `${k} is required`);
  for (const k of ['first_name', 'last_name', 'middle_name', 'phone', 'country', 'county', 'town', 'street', 'zip_code', 'profile_photo', 'merchant_id'])
    if (b[k] !== undefined) acc[k] = typeof b[k] === 'string' ? b[k].trim() : b[k];
  return userInfo(acc);
}, { auth: true });
route('PUT', ACC + '/change_password', (ctx, id) => {
  const acc = own(ctx, id), b = ctx.body;
  if (b.email && lower(b.email) !== acc.email) throw E(400, 'VALIDATION_ERROR', 'E-mail does not match the account');
  if (acc.password && !S.checkPassword(b.password, acc.password)) throw E(400, 'WRONG_PASSWORD', 'The current password is wrong');
  if (String(b.new_password || '').length < 6) throw E(400, 'VALIDATION_ERROR', 'The password needs at least 6 characters');
  acc.password = S.hashPassword(b.new_password);
  return { message: 'Password changed' };
}, { auth: true });

// -- subscriptions
route('GET', '/subs/subscriptions', ctx => db.subscriptions.filter(s => s.account_identifier === ctx.account.identifier).map(subscriptionDTO), { auth: true });
route('GET', '/subs/subscriptions/type/([^/]+)/best_active', (ctx, type) => {
  const s = activeSubscription(ctx.account, type);
  if (!s) throw E(404, 'NO_ACTIVE_SUBSCRIPTION', `No active ${type} subscription`);
  return s;
}, { auth: true });

// -- planner
route('GET', '/planner/activities', ctx => listActivities(ctx.account, ctx.query), { auth: true });
route('POST', '/planner/activities', ctx => activityDTO(createActivity(ctx.account, ctx.body), ctx.account), { auth: true });
route('POST', '/planner/activities/recurrent', ctx => {
  const b = ctx.body, base = b.base_plan || {};
  const dates = recurrenceDates(base.start_date ? Number(base.start_date) : Date.now(), b.type, b.frequence, b.days, b.occurrences);
  if (!dates.length) throw E(400, 'VALIDATION_ERROR', 'The recurrence gives no date');
  const group = uid();
  return dates.map(d => activityDTO(createActivity(ctx.account, { ...base, start_date: d }, group), ctx.account));
}, { auth: true });
route('GET|POST', '/planner/activities/actions/validate_credentials', ctx => validateCredentials(ctx.query, ctx.body));
// the other platforms' token checks (WebServerUrl) answer alike
route('GET|POST', '/(?:en/meeting_access/checkToken|checkToken|common/meeting_access/check_token)', ctx => validateCredentials(ctx.query, ctx.body));
route('GET', '/planner/activities/(\\d+)', (ctx, id) => activityDTO(visible(id, ctx.account), ctx.account), { auth: true });
route('PUT', '/planner/activities/(\\d+)', (ctx, id) => { const a = managed(id, ctx.account); updateActivity(a, ctx.body); return activityDTO(a, ctx.account); }, { auth: true });
route('PUT', '/planner/activities/(\\d+)/cancel', (ctx, id) => {
  const a = managed(id, ctx.account);
  const all = ctx.query.include_recurring === 'true' && a.recurrence
    ? db.activities.filter(x => x.recurrence === a.recurrence && x.start_date >= a.start_date) : [a];
  for (const x of all) {
    if (timing(x).status === 'completed') continue;
    x.was_canceled = true;
    x.participants.forEach(p => S.sendMail(p.email, 'cancellation', `Canceled: ${x.name}`, `The activity "${x.name}" was canceled.`, { activity_id: x.id }));
    meeting().endSession(x.id);
  }
  return { message: `${all.length} activit${all.length === 1 ? 'y' : 'ies'} canceled` };
}, { auth: true });
route('GET', '/planner/activities/(\\d+)/participants', (ctx, id) => managed(id, ctx.account).participants.map(p => participantDTO(p, true)), { auth: true });
route('POST', '/planner/activities/(\\d+)/participants', (ctx, id) => {
  const a = managed(id, ctx.account);
  if (!Array.isArray(ctx.body)) throw E(400, 'VALIDATION_ERROR', 'Expected an array of participants');
  const sub = requirePlan(activityPlan(a), a.type);
  const added = [];
  for (const p of ctx.body) {
    if (a.participants.some(x => lower(x.email) === lower(p.email))) continue;
    const np = newParticipant(a, p);
    if (a.type !== 'liveEvent') np.room_id = a.rooms[0] && a.rooms[0].id;
    added.push(np);
  }
  checkParticipants(sub, a.participants.length + added.length);
  a.participants.push(...added);
  added.forEach(p => invite(a, p));
  return added.map(p => participantDTO(p, true));
}, { auth: true });
function findParticipant(a, pid) {
  const p = a.participants.find(x => String(x.id) === String(pid));
  if (!p) throw E(404, 'PARTICIPANT_NOT_FOUND', `Participant ${pid} not found`);
  return p;
}
route('GET', '/planner/activities/(\\d+)/participants/(\\d+)/resend_invitation', (ctx, id, pid) => {
  const a = managed(id, ctx.account); invite(a, findParticipant(a, pid), true); return { message: 'Invitation sent' };
}, { auth: true });
route('PUT', '/planner/activities/(\\d+)/participants/(\\d+)/cancel_debt', (ctx, id, pid) => {
  const a = managed(id, ctx.account), p = findParticipant(a, pid); p.should_pay = false; return participantDTO(p, true);
}, { auth: true });
route('DELETE', '/planner/activities/(\\d+)/participants/(\\d+)', (ctx, id, pid) => {
  const a = managed(id, ctx.account), p = findParticipant(a, pid);
  if (p.email === a.moderator_email) throw E(409, 'CANNOT_REMOVE_ORGANIZER', 'The organizer cannot be removed');
  a.participants = a.participants.filter(x => x !== p);
  meeting().kick(a.id, p.email);
  return { message: 'Participant removed' };
}, { auth: true });
route('GET', '/planner/activities/(\\d+)/rooms', (ctx, id) => visible(id, ctx.account).rooms.map(roomDTO), { auth: true });
route('POST', '/planner/activities/(\\d+)/rooms', (ctx, id) => {
  const a = managed(id, ctx.account);
  if (!Array.isArray(ctx.body)) throw E(400, 'VALIDATION_ERROR', 'Expected an array of rooms');
  const sub = requirePlan(activityPlan(a), a.type);
  if (a.rooms.length + ctx.body.length > sub.number_of_rooms) throw E(400, 'TOO_MANY_ROOMS', `At most ${sub.number_of_rooms} rooms`);
  const rooms = ctx.body.map(r => newRoom(a, r, ctx.account));
  a.rooms.push(...rooms);
  rooms.forEach(r => ensureModerator(a, r));
  return rooms.map(roomDTO);
}, { auth: true });
route('PUT', '/planner/activities/(\\d+)/rooms', (ctx, id) => {
  const a = managed(id, ctx.account);
  const ids = (Array.isArray(ctx.body) ? ctx.body : []).map(String);
  const keep = a.rooms.filter(r => !ids.includes(String(r.id)));
  if (!keep.length) throw E(409, 'LAST_ROOM', 'An activity keeps at least one room');
  const n = a.rooms.length - keep.length;
  a.rooms = keep;
  return { message: `${n} room(s) deleted` };
}, { auth: true });
function findRoom(a, rid) {
  const r = a.rooms.find(x => String(x.id) === String(rid));
  if (!r) throw E(404, 'ROOM_NOT_FOUND', `Room ${rid} not found`);
  return r;
}
route('PUT', '/planner/activities/(\\d+)/rooms/(\\d+)', (ctx, id, rid) => {
  const a = managed(id, ctx.account), r = findRoom(a, rid), b = ctx.body;
  if (b.name !== undefined && !String(b.name || '').trim()) throw E(400, 'VALIDATION_ERROR', 'A room needs a name');
  for (const k of ['name', 'description', 'pause_content', 'no_live_streaming', 'bad_internet_connection', 'max_active_presenters'])
    if (b[k] !== undefined && b[k] !== null) r[k] = typeof b[k] === 'string' ? b[k].trim() : b[k];
  return roomDTO(r);
}, { auth: true });
route('PUT', '/planner/activities/(\\d+)/rooms/(\\d+)/change_moderator', (ctx, id, rid) => {
  const a = managed(id, ctx.account), r = findRoom(a, rid), b = ctx.body;
  if (!EMAIL.test(lower(b.email))) throw E(400, 'VALIDATION_ERROR', 'Invalid moderator e-mail');
  Object.assign(r, { moderator_email: lower(b.email), moderator_first_name: b.first_name || '', moderator_last_name: b.last_name || '' });
  ensureModerator(a, r);
  return { message: 'Moderator changed' };
}, { auth: true });
route('DELETE', '/planner/activities/(\\d+)/rooms/(\\d+)', (ctx, id, rid) => {
  const a = managed(id, ctx.account), r = findRoom(a, rid);
  if (a.rooms.length === 1) throw E(409, 'LAST_ROOM', 'An activity keeps at least one room');
  a.rooms = a.rooms.filter(x => x !== r);
  return { message: 'Room deleted' };
}, { auth: true });

// -- contacts & groups
function contactsOf(acc) { return db.contacts.filter(c => c.account_identifier === acc.identifier); }
route('GET', ACC + '/contacts', (ctx, id) => {
  const acc = own(ctx, id), q = ctx.query;
  const field = q.sort_field || 'last_name', dir = q.sort_order === 'desc' ? -1 : 1;
  let items = contactsOf(acc).map(contactDTO)
    .sort((x, y) => String(x[field] || '').localeCompare(String(y[field] || ''), 'en', { sensitivity: 'base' }) * dir);
  const total = items.length;
  if (q.page_size) { const n = Number(q.page_size), pg = Number(q.page_number || 0); items = items.slice(pg * n, pg * n + n); }
  return { items, total_count: total };
}, { auth: true });
function contactFields(b) {
  const email = lower(b.email);
  if (!EMAIL.test(email)) throw E(400, 'VALIDATION_ERROR', `Invalid e-mail: ${b.email || ''}`);
  if (!String(b.first_name || '').trim() && !String(b.last_name || '').trim()) throw E(400, 'VALIDATION_ERROR', 'A contact needs a name');
  return { email, first_name: String(b.first_name || '').trim(), last_name: String(b.last_name || '').trim(),
    phone: b.phone || null, username: b.username || null, postal_code: b.postal_code || null };
}
route('POST', ACC + '/contacts', (ctx, id) => {
  const acc = own(ctx, id);
  const list = Array.isArray(ctx.body) ? ctx.body : [ctx.body];
  const contacts = [], duplicates = [];
  for (const b of list) {
    const f = contactFields(b);
    if (contactsOf(acc).some(c => c.email === f.email)) { duplicates.push(f.email); continue; }
    const c = { identifier: uid(), account_identifier: acc.identifier, ...f };
    db.contacts.push(c); contacts.push(contactDTO(c));
  }
  return { contacts, duplicates };
}, { auth: true });
function findContact(acc, cid) {
  const c = contactsOf(acc).find(x => x.identifier === cid);
  if (!c) throw E(404, 'CONTACT_NOT_FOUND', `Contact ${cid} not found`);
  return c;
}
route('PUT', ACC + '/contacts/([^/]+)', (ctx, id, cid) => {
  const acc = own(ctx, id), c = findContact(acc, cid), f = contactFields(ctx.body);
  if (contactsOf(acc).some(x => x !== c && x.email === f.email)) throw E(409, 'DUPLICATE_CONTACT', `A contact with ${f.email} already exists`);
  Object.assign(c, f);
  return contactDTO(c);
}, { auth: true });
route('DELETE', ACC + '/contacts/([^/]+)', (ctx, id, cid) => {
  const acc = own(ctx, id), c = findContact(acc, cid);
  db.contacts = db.contacts.filter(x => x !== c);
  db.groups.forEach(g => { g.contacts = g.contacts.filter(x => x !== c.identifier); });
  return { body: contactDTO(c), statusCode: 'OK', statusCodeValue: 200 };
}, { auth: true });
function groupsOf(acc) { return db.groups.filter(g => g.account_identifier === acc.identifier); }
function groupFields(acc, b, self) {
  const name = String(b.name || '').trim();
  if (!name) throw E(400, 'VALIDATION_ERROR', 'A group needs a name');
  if (groupsOf(acc).some(g => g !== self && g.name.toLowerCase() === name.toLowerCase())) throw E(409, 'DUPLICATE_GROUP', `A group named ${name} already exists`);
  const ids = (b.contact_identifiers || []).map(x => (x && typeof x === 'object' ? x.identifier : x));
  for (const cid of ids) findContact(acc, cid);
  return { name, description: b.description || null, contacts: [...new Set(ids)] };
}
route('GET', ACC + '/groups', (ctx, id) => groupsOf(own(ctx, id)).map(groupDTO), { auth: true });
route('POST', ACC + '/groups', (ctx, id) => {
  const acc = own(ctx, id);
  const g = { identifier: uid(), account_identifier: acc.identifier, ...groupFields(acc, ctx.body) };
  db.groups.push(g);
  return groupDTO(g);
}, { auth: true });
function findGroup(acc, gid) {
  const g = groupsOf(acc).find(x => x.identifier === gid);
  if (!g) throw E(404, 'GROUP_NOT_FOUND', `Group ${gid} not found`);
  return g;
}
route('PUT', ACC + '/groups/([^/]+)', (ctx, id, gid) => {
  const acc = own(ctx, id), g = findGroup(acc, gid);
  Object.assign(g, groupFields(acc, ctx.body, g));
  return groupDTO(g);
}, { auth: true });
route('DELETE', ACC + '/groups/([^/]+)', (ctx, id, gid) => {
  const acc = own(ctx, id), g = findGroup(acc, gid);
  db.groups = db.groups.filter(x => x !== g);
  return { body: groupDTO(g), statusCode: 'OK', statusCodeValue: 200 };
}, { auth: true });
route('GET', ACC + '/groups_contacts', (ctx, id) => {
  const acc = own(ctx, id);
  return { contacts: contactsOf(acc).map(contactDTO), groups: groupsOf(acc).map(groupDTO) };
}, { auth: true });

// -- library (the session and room ids are the key; uploads need the organizer or a moderator)
function libraryDTO(d) { const { disk, ...o } = d; return o; }
route('GET', '/library/documents', ctx => {
  const { sessionId, roomId } = ctx.query;
  findActivity(sessionId);
  return db.library.filter(d => d.sessionId === String(sessionId) && (!d.roomId || !roomId || d.roomId === String(roomId))).map(libraryDTO);
});
route('POST', '/library/documents', ctx => {
  const mp = S.parseMultipart(ctx.req, ctx.raw);
  const a = managed(mp.fields.sessionId, ctx.account);
  const f = mp.files[0];
  if (!f) throw E(400, 'VALIDATION_ERROR', 'A file part is required');
  const doc = S.addLibraryDocument(a.id, mp.fields.roomId || null, f.filename, f.contentType, f.data);
  meeting().libraryUpdated(a.id);
  return libraryDTO(doc);
}, { auth: true, raw: true });
route('GET', '/library/documents/([^/]+)/([^/]+)', (ctx, docId) => {
  const d = db.library.find(x => x.id === docId);
  if (!d) throw E(404, 'DOCUMENT_NOT_FOUND', 'No such document');
  return fileReply(ctx, d.disk, d.fileType, d.fileName);
});

// -- chat files
const CHAT_MAX = 30 * 1024 * 1024;
route('POST', '/chat/message_upload', ctx => {
  const mp = S.parseMultipart(ctx.req, ctx.raw);
  const f = mp.files.find(x => x.field === 'file');
  if (!f) throw E(400, 'VALIDATION_ERROR', 'A "file" part is required');
  if (f.data.length > CHAT_MAX) throw E(413, 'FILE_TOO_LARGE', 'Files are limited to 30 MB');
  const sessionId = mp.fields.sessionId, sender = lower(mp.fields.senderEmail || mp.fields.email);
  if (sessionId) {
    const a = findActivity(sessionId);
    if (sender && !a.participants.some(p => lower(p.email) === sender)) throw E(403, 'FORBIDDEN', 'The sender is not a participant');
  }
  const id = uid(), name = path.basename(f.filename || 'file');
  const dir = path.join(config.dataDir, 'chat', id);
  fs.mkdirSync(dir, { recursive: true });
  fs.writeFileSync(path.join(dir, name), f.data);
  const fileType = f.contentType && f.contentType !== 'application/octet-stream' ? f.contentType : S.guessType(name);
  db.chatFiles.push({ id, name, fileType, disk: path.join(dir, name), sessionId: sessionId || null, sender, size: f.data.length });
  log(`chat file ${name} (${f.data.length} bytes) from ${sender || '?'}`);
  return { fileType, fileLocation: `${config.chatBase}/chat/files/${id}/${encodeURIComponent(name)}`, file: name };
}, { raw: true });
route('GET', '/chat/files/([^/]+)/([^/]+)', (ctx, id) => {
  const f = db.chatFiles.find(x => x.id === id);
  if (!f) throw E(404, 'FILE_NOT_FOUND', 'No such file');
  return fileReply(ctx, f.disk, f.fileType, f.name);
});
function fileReply(ctx, disk, type, name) {
  send(ctx.res, 200, fs.readFileSync(disk), { 'Content-Type': type, 'Content-Disposition': `attachment; filename="${name}"` });
  return undefined;
}

// -- the meeting screen's default pictures for a room with no stream and for a paused session (media.example)
route('GET', '/liveevents/assets/imgs/(nostreaming|pause)\\.png', (ctx, name) => {
  send(ctx.res, 200, fs.readFileSync(path.join(__dirname, 'assets', name + '.png')), { 'Content-Type': 'image/png' });
  return undefined;
});

// ---------------------------------------------------------------- dispatch
async function handle(req, res) {
  const url = new URL(req.url, 'https://' + (req.headers.host || 'localhost'));
  const p = url.pathname.replace(/\/+$/, '') || '/';
  const query = Object.fromEntries(url.searchParams);
  log(`${req.method} ${url.host}${url.pathname}${url.search}`);
  let match = null, methodMismatch = false;
  for (const r of routes) {
    const m = r.re.exec(p);
    if (!m) continue;
    if (!r.method.split('|').includes(req.method)) { methodMismatch = true; continue; }
    match = { r, args: m.slice(1).map(decodeURIComponent) }; break;
  }
  if (!match) throw methodMismatch ? E(405, 'METHOD_NOT_ALLOWED', `${req.method} not allowed here`) : E(404, 'NOT_FOUND', `No route for ${req.method} ${p}`);
  const raw = await S.readBody(req);
  const ctx = { req, res, url, query, raw, status: 200 };
  if (!match.r.raw) ctx.body = S.parseBody(req, raw);
  if (match.r.auth) {
    ctx.account = S.bearerAccount(req);
    if (!ctx.account) throw E(401, 'INVALID_TOKEN', 'Missing, invalid or expired access token');
  }
  const out = await match.r.fn(ctx, ...match.args);
  if (out !== undefined) send(res, ctx.status, out);
  log(`  -> ${ctx.status}`);
}

// Activities of the seed file, created like the app creates them (invitations go to the outbox).
function seedActivities(seed) {
  for (const s of seed.activities || []) {
    const acc = db.accounts.find(a => a.email === lower(s.owner));
    if (!acc) continue;
    const start = Date.now() + (s.start_in_minutes || 0) * 60000;
    const a = createActivity(acc, { ...s, start_date: start });
    for (const d of s.library || []) S.addLibraryDocument(a.id, null, d.fileName, d.fileType, Buffer.from(d.content || ''));
  }
}

module.exports = { handle, seedActivities, timing, findActivity, activityDTO, activityPlan };
