// socket.io signalling part of the backend stand-in (see server.js): rooms and users of a session,
// presenters/viewers with SDP answers made from the offers received, ICE, media and status changes,
// screen share, chat (public/private), questions, pause/extension, library updates.
'use strict';
const crypto = require('crypto');
const socketio = require('socket.io');
const S = require('./server');
const { db, log, token } = S;
const api = () => require('./api');

const lower = s => String(s || '').trim().toLowerCase();
let io = null;
let fingerprint = crypto.randomBytes(32).toString('hex').toUpperCase().match(/../g).join(':');
function setCertificate(pem) { fingerprint = new crypto.X509Certificate(pem).fingerprint256; }

// ---------------------------------------------------------------- state
const sessions = new Map(); // activity id -> { id, paused, recording, ids: email -> user id, types: email -> type, rooms }
let userSeq = 0, endpointSeq = 0;
function session(activityId) {
  const id = String(activityId);
  if (!sessions.has(id)) sessions.set(id, { id, paused: false, recording: false, ids: new Map(), types: new Map(), rooms: new Map() });
  return sessions.get(id);
}
function roomState(sess, room) {
  const id = String(room.id);
  if (!sess.rooms.has(id)) sess.rooms.set(id, { id, key: `r:${sess.id}:${id}`, users: new Map(), publishers: new Map(), viewers: new Map(), screen: null, chat: [], questions: [] });
  return sess.rooms.get(id);
}
const USER_FIELDS = ['id', 'name', 'email', 'role', 'type', 'room', 'roomId', 'roomid', 'currentStatus', 'raiseHand', 'audio', 'camera',
  'micControl', 'cameraControl', 'deviceType', 'image', 'sessionId', 'parentComponent'];
function pub(u) { const o = {}; for (const k of USER_FIELDS) o[k] = u[k] === undefined ? null : u[k]; return o; }
function parse(x) {
  if (x == null) return {};
  if (typeof x === 'object') return x;
  try { return JSON.parse(x); } catch (e) { return { value: x }; }
}
function ctx(socket) {
  const u = socket.user;
  if (!u) return null;
  const sess = sessions.get(u.sessionId);
  return { u, sess, room: sess && sess.rooms.get(u.roomId) };
}
function deny(socket, event, key, message) {
  log(`  ${event} denied: ${key}: ${message}`);
}
function findUser(room, d) {
  for (const x of room.users.values()) if ((d.id && x.id === d.id) || (!d.id && d.email && x.email === lower(d.email))) return x;
  return null;
}
const isModerator = u => u.role === 'moderator';
const publishing = u => u.type === 'presenter' || u.type === 'activePresenter';

// ---------------------------------------------------------------- SDP / ICE
// The answer is built from the offer: our own ICE credentials and DTLS fingerprint, the DTLS role
// (actpass -> active), the directions mirrored, the offer's candidates dropped (they trickle).
// A JSON-wrapped description {type, sdp} is answered in the same form. For a viewer, `source` is the
// presenter's offer: the media it forwards keeps that offer's msid/ssrc lines, as an SFU does.
function sdpAnswer(offer, source) {
  let wrapped = null;
  try { const j = JSON.parse(offer); if (j && typeof j.sdp === 'string') wrapped = j; } catch (e) { /* plain SDP text */ }
  const text = wrapped ? wrapped.sdp : String(offer);
  const eol = text.includes('\r\n') ? '\r\n' : '\n';
  const ufrag = token(4), pwd = token(12), sid = Date.now();
  const forwarded = {};
  let kind = null;
  for (const line of source ? sdpText(source).split(/\r?\n/) : []) {
    if (line.startsWith('m=')) kind = line.slice(2).split(' ')[0];
    else if (kind && /^a=(ssrc|msid):/.test(line)) (forwarded[kind] = forwarded[kind] || []).push(line);
  }
  const streams = [...new Set([].concat(...Object.values(forwarded)).map(l => (/msid:(\S+)/.exec(l) || [])[1]).filter(Boolean))].map(x => ' ' + x).join('');
  const out = [];
  kind = null;
  let at = 0;
  const flush = () => { if (kind && forwarded[kind] && out.slice(at).some(l => l === 'a=sendonly' || l === 'a=sendrecv')) out.push(...forwarded[kind]); };
  for (let line of text.split(/\r?\n/)) {
    if (!line) continue;
    if (line.startsWith('m=')) { flush(); kind = line.slice(2).split(' ')[0]; at = out.length; }
    if (/^a=(ssrc|msid):/.test(line)) continue;
    if (line.startsWith('a=msid-semantic:')) line = 'a=msid-semantic: WMS' + streams;
    if (line.startsWith('o=')) { const f = line.slice(2).split(' '); line = `o=- ${sid} 2 ${f[3] || 'IN'} ${f[4] || 'IP4'} 127.0.0.1`; }
    else if (line === 'a=setup:actpass' || line === 'a=setup:passive') line = 'a=setup:active';
    else if (line === 'a=setup:active') line = 'a=setup:passive';
    else if (line.startsWith('a=ice-ufrag:')) line = 'a=ice-ufrag:' + ufrag;
    else if (line.startsWith('a=ice-pwd:')) line = 'a=ice-pwd:' + pwd;
    else if (line.startsWith('a=fingerprint:')) line = 'a=fingerprint:sha-256 ' + fingerprint;
    else if (line === 'a=sendonly') line = 'a=recvonly';
    else if (line === 'a=recvonly') line = 'a=sendonly';
    else if (line.startsWith('a=candidate:') || line === 'a=end-of-candidates' || line.startsWith('a=ice-options:')) continue;
    else if (/^(a=)?type\s*[:=]\s*offer$/i.test(line)) line = line.replace(/offer$/i, 'answer');
    out.push(line);
  }
  flush();
  const sdp = out.join(eol) + eol;
  return wrapped ? JSON.stringify({ ...wrapped, type: 'answer', sdp }) : sdp;
}
function sdpText(d) { try { const j = JSON.parse(d); if (j && typeof j.sdp === 'string') return j.sdp; } catch (e) { /* plain */ } return String(d); }
function endpoint(owner, offer, source) {
  const n = ++endpointSeq;
  return { owner, offer, answer: sdpAnswer(offer, source), port: 40000 + (n % 20000), foundation: 1000 + n, remote: [], sentMids: new Set() };
}
// A host candidate of ours for the same component/transport as the candidate received.
function serverCandidate(ep, c) {
  const f = String(c || '').replace(/^(a=)?candidate:/, '').split(/\s+/);
  const component = f[1] || '1', proto = (f[2] || 'udp').toLowerCase();
  return `candidate:${ep.foundation} ${component} ${proto} 2130706431 127.0.0.1 ${ep.port} typ host${proto === 'tcp' ? ' tcptype passive' : ''} generation 0`;
}
function dropEndpoints(room, userId) {
  room.publishers.delete(userId);
  for (const k of [...room.viewers.keys()]) { const [v, p] = k.split('|'); if (v === userId || p === userId) room.viewers.delete(k); }
}

// ---------------------------------------------------------------- join / leave
function createOrJoin(socket, d) {
  const email = lower(d.email), tok = d.token || d.userToken || d.accessToken || d.access_token;
  let a = null, p = null;
  for (const x of db.activities) { p = x.participants.find(y => lower(y.email) === email && y.access_token === tok); if (p) { a = x; break; } }
  if (!p) { socket.emit('roomUnavailable-iOS', {}); return; }
  const t = api().timing(a);
  if (a.was_canceled || Date.now() >= t.end) { socket.emit('roomUnavailable-iOS', {}); return; }
  if (Date.now() < t.start - S.config.joinEarlyMs) return;
  const sess = session(a.id);
  const wanted = a.rooms.find(r => String(r.id) === String(d.roomId || d.roomid || ''));
  const room = wanted || a.rooms.find(r => r.id === p.room_id) ||
    (isModerator(p) && a.rooms.find(r => r.moderator_email === email)) || a.rooms[0];
  // one live connection per participant: a reconnecting client replaces its stale one
  for (const r of sess.rooms.values()) for (const x of r.users.values()) {
    if (x.email !== email || x.socket === socket) continue;
    // a reconnect, or a room change (the app closes its socket and joins the new room on a new one)
    if (d.reconnect === '1' || !x.socket.connected || (wanted && x.roomId !== String(room.id))) { leave(x.socket, 'replaced'); x.socket.disconnect(true); }
    else { log(`  ${email} already connected`); socket.emit('allready_connected', { email }); return; }
  }
  if (socket.user) leave(socket, 'rejoin');
  const rs = roomState(sess, room);
  if (!sess.ids.has(email)) sess.ids.set(email, 'u' + (++userSeq));
  const roomModerator = isModerator(p) && (room.moderator_email === email || !room.moderator_email);
  const type = roomModerator ? 'presenter' : p.role === 'panelist' || sess.types.get(email) === 'activePresenter' ? 'activePresenter' : 'viewer';
  const u = {
    id: sess.ids.get(email), socket, email, name: `${p.first_name || ''} ${p.last_name || ''}`.trim() || d.name || email,
    role: p.role, type, room: room.name, roomId: String(room.id), roomid: String(room.id), sessionId: sess.id,
    currentStatus: d.currentStatus || 'online', raiseHand: false, audio: d.audio || '1', camera: d.camera || 'on',
    micControl: Number(d.micControl || 0), cameraControl: Number(d.cameraControl || 0), deviceType: d.deviceType || 'web',
    image: d.image || null, parentComponent: d.parentComponent || 'hypertalk',
  };
  const others = [...rs.users.values()];
  rs.users.set(u.id, u);
  socket.user = u;
  socket.join(rs.key); socket.join('s:' + sess.id);
  p.is_online = true;
  log(`  ${email} (${p.role}/${type}) joined session ${sess.id} room ${room.id} as ${u.id}`);
  if (roomModerator) {
    socket.emit(others.length ? 'create-moderator-with-users-inroom' : 'created', { user: pub(u), id: u.id, name: u.name, sessionPaused: sess.paused });
  } else {
    // the main presenter is listed as "moderator", every other publisher as "panelist"
    const presenters = [...rs.publishers.keys()].map(id => rs.users.get(id)).filter(Boolean)
      .map(x => ({ ...pub(x), role: x.type === 'presenter' && isModerator(x) ? 'moderator' : 'panelist' }));
    socket.emit('joined-iOS', { user: pub(u), sessionPaused: sess.paused, activePresenters: presenters,
      presenterCamera: presenters.length ? presenters[0].camera : null });
    if (!presenters.length) socket.emit('roomUnavailable-iOS', { roomId: u.roomId });
  }
  socket.to(rs.key).emit('new-user', pub(u));
}

function leave(socket, why) {
  const c = ctx(socket);
  socket.user = null;
  if (!c || !c.room) return;
  const { u, sess, room } = c;
  if (room.users.get(u.id) === u) room.users.delete(u.id);
  socket.leave(room.key); socket.leave('s:' + sess.id);
  const wasScreen = room.screen && room.screen.userId === u.id;
  dropEndpoints(room, u.id);
  sess.types.set(u.email, u.type);
  const a = db.activities.find(x => String(x.id) === sess.id);
  const p = a && a.participants.find(x => lower(x.email) === u.email);
  if (p) p.is_online = false;
  log(`  ${u.email} left session ${sess.id} room ${room.id} (${why})`);
  if (wasScreen) { room.screen = null; io.to(room.key).emit('deactivateScreenSharePresenter-iOS', pub(u)); }
  io.to(room.key).emit('user-out-iOS', pub(u));
  io.to(room.key).emit('user-out', pub(u));
}

// ---------------------------------------------------------------- handlers
function usersOf(room) { return [...room.users.values()].map(pub); }

const handlers = {
  'create or join': (socket, d) => createOrJoin(socket, d),
  getUsersList(socket, d, c) { socket.emit('user-list', usersOf(c.room)); socket.emit('user-list-iOS', usersOf(c.room)); },

  activatePresenter(socket, d, c) {
    const target = (d.id && d.id !== c.u.id) || (d.email && lower(d.email) !== c.u.email) ? findUser(c.room, d) : c.u;
    if (!target) return deny(socket, 'activatePresenter', 'USER_NOT_FOUND', 'No such user in the room');
    if (target !== c.u && !isModerator(c.u)) return deny(socket, 'activatePresenter', 'FORBIDDEN', 'Only a moderator may activate others');
    if (target.type !== 'presenter') {
      const a = api().findActivity(c.sess.id);
      const room = a.rooms.find(r => String(r.id) === c.room.id);
      const max = (room && room.max_active_presenters) || a.max_active_presenters || 0;
      const active = [...c.room.users.values()].filter(x => x !== target && x.type === 'activePresenter').length;
      if (max && active >= max) return deny(socket, 'activatePresenter', 'PRESENTERS_LIMIT', `At most ${max} active presenters`);
      target.type = 'activePresenter';
    }
    target.socket.emit('changePeerStatus', { ...pub(target), sessionPaused: c.sess.paused });
    socket.to(c.room.key).emit('userChangedStatus', pub(target));
  },
  dezactivatePresenter(socket, d, c) {
    const target = d.id || d.email ? findUser(c.room, d) : c.u;
    if (!target) return deny(socket, 'dezactivatePresenter', 'USER_NOT_FOUND', 'No such user in the room');
    if (target !== c.u && !isModerator(c.u)) return deny(socket, 'dezactivatePresenter', 'FORBIDDEN', 'Only a moderator may deactivate others');
    if (target.type === 'activePresenter') target.type = 'viewer';
    dropEndpoints(c.room, target.id);
    io.to(c.room.key).emit('deactivatePresenter-iOS', pub(target));
    io.to(c.room.key).emit('userChangedStatus', pub(target));
  },
  startPresenter(socket, d, c, event = 'startPresenter') {
    if (!publishing(c.u)) return deny(socket, event, 'NOT_A_PRESENTER', 'Activate the user first');
    if (!d.sdpOffer) return deny(socket, event, 'NO_OFFER', 'sdpOffer is missing');
    for (const k of ['camera', 'audio']) if (d[k]) c.u[k] = d[k];
    const ep = endpoint(c.u.id, d.sdpOffer);
    c.room.publishers.set(c.u.id, ep);
    socket.emit('sdpAnswerFromServer-iOS', { id: c.u.id, sdpAnswer: ep.answer });
    socket.to(c.room.key).emit(event === 'startPresenter' ? 'newPresenterAvailable-iOS' : 'newPresenterAvailableWithUsersInRoom-iOS', pub(c.u));
    socket.to(c.room.key).emit('newPresenterAvailable', pub(c.u));
  },
  startPresenterWhenUsersExistInRoom(socket, d, c) { handlers.startPresenter(socket, d, c, 'startPresenterWhenUsersExistInRoom'); },
  createViewerWhenModeratorConnects(socket, d, c) {
    const presenter = c.room.users.get(String(d.presenterId));
    if (!presenter || !c.room.publishers.has(presenter.id)) return socket.emit('roomUnavailable-iOS', { roomId: c.room.id });
    socket.emit('newPresenterAvailable-iOS', pub(presenter));
  },
  startViewer(socket, d, c) { startViewer(socket, d, c, 'video'); },
  startScreenShareViewer(socket, d, c) { startViewer(socket, d, c, 'screen_share'); },
  startScreenSharePresenter(socket, d, c) {
    if (!publishing(c.u)) return deny(socket, 'startScreenSharePresenter', 'NOT_A_PRESENTER', 'Activate the user first');
    const offer = d.screeShareSdpOffer || d.sdpOffer;
    if (!offer) return deny(socket, 'startScreenSharePresenter', 'NO_OFFER', 'screeShareSdpOffer is missing');
    if (c.room.screen && c.room.screen.userId !== c.u.id) return deny(socket, 'startScreenSharePresenter', 'SCREEN_SHARE_BUSY', 'Someone else is sharing');
    const ep = endpoint(c.u.id, offer);
    c.room.screen = { userId: c.u.id, ep };
    socket.emit('sdpAnswerFromServerTest-iOS', { id: c.u.id, sdpAnswer: ep.answer });
    socket.to(c.room.key).emit('notifyNewScreenShare-iOS', pub(c.u));
  },
  stopScreenShare(socket, d, c) {
    if (!c.room.screen || c.room.screen.userId !== c.u.id) return;
    c.room.screen = null;
    for (const k of [...c.room.viewers.keys()]) if (k.endsWith(`|${c.u.id}|screen_share`)) c.room.viewers.delete(k);
    io.to(c.room.key).emit('deactivateScreenSharePresenter-iOS', pub(c.u));
  },
  getScreenShareInfo(socket, d, c) {
    const s = c.room.screen && c.room.users.get(c.room.screen.userId);
    socket.emit('activeScreenSharePresenters-iOS', s ? pub(s) : 'noScreenSharePresenter');
  },
  onIceCandidate(socket, d, c) {
    if (d.sender !== c.u.id || !d.candidate) return;
    const type = d.type === 'screen_share' ? 'screen_share' : 'video';
    let ep;
    if (d.presenter === c.u.id) ep = type === 'video' ? c.room.publishers.get(c.u.id) : c.room.screen && c.room.screen.userId === c.u.id && c.room.screen.ep;
    else ep = c.room.viewers.get(`${c.u.id}|${d.presenter}|${type}`);
    if (!ep) return log(`  candidate for an unknown endpoint ${c.u.id}->${d.presenter} (${type})`);
    ep.remote.push(d.candidate);
    const mid = String(d.candidate.sdpMid);
    if (ep.sentMids.has(mid)) return;
    ep.sentMids.add(mid);
    socket.emit(type === 'screen_share' ? 'iceCandidateTest-iOS' : 'iceCandidate-iOS', { id: c.u.id, idPresenter: d.presenter,
      candidate: { candidate: serverCandidate(ep, d.candidate.candidate), sdpMid: d.candidate.sdpMid, sdpMLineIndex: d.candidate.sdpMLineIndex } });
  },
  releaseVideoEndpoints(socket, d, c) { release(c, d, 'video'); },
  releaseScreenShareEndpoints(socket, d, c) { release(c, d, 'screen_share'); },

  raiseHand(socket, d, c) {
    c.u.raiseHand = !!d.raiseHand;
    io.to(c.room.key).emit('user-raised-hand', pub(c.u));
  },
  updateUserStatus(socket, d, c) {
    for (const k of ['camera', 'audio', 'currentStatus']) if (d[k] != null) c.u[k] = String(d[k]);
    for (const k of ['micControl', 'cameraControl']) if (d[k] != null) c.u[k] = Number(d[k]);
    socket.to(c.room.key).emit('userChangedStatus-iOS', { id: c.u.id, camera: c.u.camera, audio: c.u.audio, currentStatus: c.u.currentStatus });
    socket.to(c.room.key).emit('userChangedStatus', pub(c.u));
  },
  changeMediaParamasForMobileUsers(socket, d, c) {
    if (!isModerator(c.u)) return deny(socket, 'changeMediaParamasForMobileUsers', 'FORBIDDEN', 'Only a moderator may change others\' media');
    const t = findUser(c.room, d);
    if (!t) return deny(socket, 'changeMediaParamasForMobileUsers', 'USER_NOT_FOUND', 'No such user in the room');
    for (const k of ['camera', 'audio']) if (d[k] != null) t[k] = String(d[k]);
    for (const k of ['micControl', 'cameraControl']) if (d[k] != null) t[k] = Number(d[k]);
    io.to(c.room.key).emit('chagePeerMediaSettings-iOS', { id: t.id, micControl: String(t.micControl), cameraControl: String(t.cameraControl), audio: t.audio, camera: t.camera });
  },
  setPauseEvent(socket, d, c) { pause(socket, c, true); },
  restartEvent(socket, d, c) { pause(socket, c, false); },
  startRecording(socket, d, c) { record(socket, c, true); },
  stopRecording(socket, d, c) { record(socket, c, false); },
  extendSession(socket, d, c) {
    if (!isModerator(c.u)) return deny(socket, 'extendSession', 'FORBIDDEN', 'Only a moderator may extend the session');
    const a = api().findActivity(c.sess.id);
    const sub = api().activityPlan(a);
    const minutes = Number(d.extensionTime || d.minutes || 0);
    if (!sub || a.nr_time_extensions >= sub.extend_meeting_times) return deny(socket, 'extendSession', 'NO_EXTENSIONS_LEFT', 'No extension left');
    if (!(minutes >= sub.extend_meeting_min && minutes <= sub.extend_meeting_max)) return deny(socket, 'extendSession', 'VALIDATION_ERROR', `Between ${sub.extend_meeting_min} and ${sub.extend_meeting_max} minutes`);
    a.nr_time_extensions++; a.extension_minutes = (a.extension_minutes || 0) + minutes;
    io.to('s:' + c.sess.id).emit('extendSessionApproval', { extensionTime: a.extension_minutes, end_date: api().timing(a).end });
  },

  'get-chat-messages'(socket, d, c) {
    const query = d.email === undefined ? d : null; // the reconnect path sends the user instead of a query
    const visible = m => !m.private || m.senderEmail === c.u.email || lower(m.receiverEmail) === c.u.email;
    socket.emit('chat-messages-list', c.room.chat.filter(m => visible(m) && (!query || matches(m, query))));
  },
  message(socket, d, c) { chat(socket, d, c, false); },
  'private-message'(socket, d, c) { chat(socket, d, c, true); },

  addQuestion(socket, d, c) {
    const text = String(d.questionText || '').trim();
    if (!text) return deny(socket, 'addQuestion', 'VALIDATION_ERROR', 'Empty question');
    const q = { id: S.uid(), senderEmail: c.u.email, senderName: c.u.name, room: c.u.room, questionText: text,
      sentDate: new Date().toISOString(), status: 'waitingforanswer', accepted: '0', likes: [], answear: '' };
    c.room.questions.push(q);
    for (const x of c.room.users.values()) if (isModerator(x)) x.socket.emit('new-question-iOS', q);
  },
  getQuestions(socket, d, c) {
    if (!isModerator(c.u)) return handlers.getViewerQuestions(socket, d, c);
    socket.emit('question-list-iOS', c.room.questions);
  },
  getViewerQuestions(socket, d, c) {
    socket.emit('viewer-question-list', c.room.questions.filter(q => q.accepted === '1' || q.senderEmail === c.u.email));
  },
  acceptQuestion(socket, d, c) { moderate(socket, d, c, q => { q.accepted = '1'; q.status = 'waitingforanswer'; socket.to(c.room.key).emit('new-question-accepted', q); }); },
  declineQuestion(socket, d, c) { moderate(socket, d, c, q => { q.accepted = '2'; q.status = 'declined'; io.to(c.room.key).emit('question-declined', q); }); },
  setQuestionStatus(socket, d, c) {
    moderate(socket, d, c, q => {
      const st = d.selectedStatus || d.status;
      if (!['ongoing', 'waitingforanswer', 'answered'].includes(st)) return deny(socket, 'setQuestionStatus', 'VALIDATION_ERROR', `Unknown status ${st}`);
      q.status = st;
      io.to(c.room.key).emit(st === 'ongoing' ? 'question-ongoing' : 'question-answered', q);
      if (d.answear && d.answear !== q.answear) { q.answear = String(d.answear); io.to(c.room.key).emit('question-replied-iOS', q); }
    });
  },
  likeQuestion(socket, d, c) {
    const q = c.room.questions.find(x => x.id === (d.question && d.question.id));
    if (!q) return deny(socket, 'likeQuestion', 'QUESTION_NOT_FOUND', 'No such question');
    q.likes = q.likes.includes(c.u.email) ? q.likes.filter(e => e !== c.u.email) : [...q.likes, c.u.email];
    io.to(c.room.key).emit('like-for-question', { question: q, user: pub(c.u) });
  },
};

function startViewer(socket, d, c, type) {
  const presenterId = String(d.presenterId);
  const user = d.user || {};
  const offer = type === 'video' ? user.sdpOffer : user.screeShareSdpOffer;
  const event = type === 'video' ? 'startViewer' : 'startScreenShareViewer';
  const available = type === 'video' ? c.room.publishers.has(presenterId) : c.room.screen && c.room.screen.userId === presenterId;
  if (!available) { socket.emit('roomUnavailable-iOS', { roomId: c.room.id }); return deny(socket, event, 'NO_SUCH_PRESENTER', `${presenterId} is not presenting`); }
  if (!offer) return deny(socket, event, 'NO_OFFER', 'The offer is missing');
  const ep = endpoint(c.u.id, offer, type === 'video' ? c.room.publishers.get(presenterId).offer : c.room.screen.ep.offer);
  c.room.viewers.set(`${c.u.id}|${presenterId}|${type}`, ep);
  socket.emit(type === 'video' ? 'sdpAnswerFromServer-iOS' : 'sdpAnswerFromServerTest-iOS', { id: presenterId, sdpAnswer: ep.answer });
}
function release(c, d, type) {
  const viewer = (d.viewer && d.viewer.id) || c.u.id, presenter = d.presenter && d.presenter.id;
  if (viewer !== c.u.id || !presenter) return;
  c.room.viewers.delete(`${viewer}|${presenter}|${type}`);
}
function pause(socket, c, paused) {
  if (!isModerator(c.u)) return deny(socket, paused ? 'setPauseEvent' : 'restartEvent', 'FORBIDDEN', 'Only a moderator may pause');
  c.sess.paused = paused;
  io.to('s:' + c.sess.id).emit(paused ? 'sessionPaused-iOS' : 'sessionRestarted-iOS', { sessionPaused: paused });
}
function record(socket, c, on) {
  const a = api().findActivity(c.sess.id);
  const sub = api().activityPlan(a);
  if (!isModerator(c.u)) return deny(socket, 'recording', 'FORBIDDEN', 'Only a moderator may record');
  if (!sub || !sub.can_record) return deny(socket, 'recording', 'NOT_IN_SUBSCRIPTION', 'The subscription does not include recording');
  c.sess.recording = on;
}
function moderate(socket, d, c, fn) {
  if (!isModerator(c.u)) return deny(socket, 'question', 'FORBIDDEN', 'Only a moderator may do this');
  const q = c.room.questions.find(x => x.id === d.id);
  if (!q) return deny(socket, 'question', 'QUESTION_NOT_FOUND', 'No such question');
  fn(q);
}
function chat(socket, d, c, priv) {
  const msg = { ...d };
  if (!String(msg.message || '').trim() && !msg.fileLocation) return deny(socket, priv ? 'private-message' : 'message', 'VALIDATION_ERROR', 'Empty message');
  Object.assign(msg, { senderId: c.u.id, senderEmail: c.u.email, senderName: msg.senderName || c.u.name, roomId: c.u.roomId,
    room: c.u.room, sessionId: c.sess.id, parentComponent: c.u.parentComponent, private: priv,
    sentDate: msg.sentDate || new Date().toISOString(), uuId: msg.uuId || S.uid() });
  if (!priv) { c.room.chat.push(msg); io.to(c.room.key).emit('chat-message', msg); return; }
  let to = null;
  for (const r of c.sess.rooms.values()) for (const x of r.users.values())
    if ((msg.receiverId && x.id === msg.receiverId) || (!msg.receiverId && x.email === lower(msg.receiverEmail))) to = x;
  if (!to) return deny(socket, 'private-message', 'USER_NOT_FOUND', 'The receiver is not in the session');
  Object.assign(msg, { receiverId: to.id, receiverEmail: to.email, receiverName: msg.receiverName || to.name });
  c.room.chat.push(msg);
  socket.emit('chat-private-message', msg);
  if (to.socket !== socket) to.socket.emit('chat-private-message', msg);
}
// The small part of a Mongo-style query the app sends: equality, null, $or, $and, $in, $ne.
function matches(doc, q) {
  return Object.entries(q).every(([k, v]) => {
    if (k === '$or') return v.some(s => matches(doc, s));
    if (k === '$and') return v.every(s => matches(doc, s));
    const val = doc[k];
    if (v && typeof v === 'object' && !Array.isArray(v)) {
      if ('$in' in v) return v.$in.some(x => (x === null ? val == null : x === val));
      if ('$ne' in v) return val !== v.$ne;
      return false;
    }
    return v === null ? val == null : String(val) === String(v);
  });
}

// ---------------------------------------------------------------- wiring
const OPEN = new Set(['create or join']);
function attach(server) {
  if (!io) {
    io = socketio({ serveClient: false });
    io.on('connection', socket => {
      log(`socket ${socket.id} connected from ${socket.handshake.headers.host}`);
      // The app asks for the user list and the chat history while its "create or join" is on the
      // way: such requests are held and answered, in order, once the socket has joined.
      const held = [];
      const dispatch = (event, arg) => {
        const fn = handlers[event];
        if (!fn) return log(`  socket event ${event} (no handler)`);
        try {
          const c = ctx(socket);
          log(`  socket ${event} from ${c ? c.u.email : socket.id}`);
          if (!c && !OPEN.has(event)) {
            if (held.length >= 20) return deny(socket, event, 'NOT_JOINED', 'Emit "create or join" first');
            return held.push([event, arg]);
          }
          fn(socket, parse(arg), c);
          if (!c && ctx(socket)) held.splice(0).forEach(([e, a]) => dispatch(e, a));
        } catch (e) { log(`  ${event} failed: ${e.stack}`); }
      };
      socket.use((packet, next) => { dispatch(packet[0], packet[1]); next(); });
      socket.on('disconnect', reason => { log(`socket ${socket.id} disconnected (${reason})`); leave(socket, reason); });
    });
  }
  io.attach(server, { pingInterval: 10000, pingTimeout: 5000 });
}

function isConnected(activityId, email) {
  const sess = sessions.get(String(activityId));
  if (!sess) return false;
  for (const r of sess.rooms.values()) for (const u of r.users.values()) if (u.email === lower(email) && u.socket.connected) return true;
  return false;
}
function eachUser(activityId, fn) {
  const sess = sessions.get(String(activityId));
  if (sess) for (const r of sess.rooms.values()) for (const u of [...r.users.values()]) fn(u);
}
function kick(activityId, email) { eachUser(activityId, u => { if (u.email === lower(email)) u.socket.disconnect(true); }); }
function endSession(activityId) { eachUser(activityId, u => { u.socket.emit('roomUnavailable-iOS', {}); u.socket.disconnect(true); }); }
function libraryUpdated(activityId) { if (io) io.to('s:' + activityId).emit('library-list-updated', { sessionId: String(activityId) }); }

module.exports = { attach, setCertificate, isConnected, kick, endSession, libraryUpdated, sdpAnswer };
