// Stand-in for the app's backend (the real one can't be had): one process that serves the REST calls
// and the socket.io events from the same in-memory rooms. Usage: node server.js [port] (default 3000).
'use strict';
const fs = require('fs');
const path = require('path');
const http = require('http');
const express = require('express');
const multer = require('multer');
const { Server } = require('socket.io');

const port = Number(process.argv[2] || process.env.PORT || 3000);
const uploads = fs.mkdtempSync(path.join(require('os').tmpdir(), 'drawing-uploads-'));
const catalogue = JSON.parse(fs.readFileSync(path.join(__dirname, 'catalogue.json'), 'utf8'));

// roomCode -> { owner, members: Map<socketId, userCode>, latestRoomData, background }
const rooms = new Map();
const users = new Map();

const app = express();
app.use(express.json({ limit: '20mb' }));
app.use('/images', express.static(path.join(__dirname, 'images')));
app.use('/uploads', express.static(uploads));
const upload = multer({ dest: uploads, limits: { fileSize: 10 * 1024 * 1024 } });

const base = (req) => `http://${req.headers.host}`;
const ok = (res, responseData, description = 'ok') => res.json({ success: true, responseData, description });
const fail = (res, status, description) => res.status(status).json({ success: false, responseData: null, description });
const room = (code) => rooms.get(String(code || ''));

app.post('/checkCode', (req, res) => {
  const { roomCode, userCode } = req.body || {};
  if (!/^[A-Za-z0-9]{6}$/.test(roomCode || '')) return fail(res, 400, 'invalid room code');
  const existing = room(roomCode);
  if (existing && existing.owner !== userCode) return fail(res, 409, 'room code taken');
  if (!existing) rooms.set(roomCode, { owner: userCode, members: new Map(), latestRoomData: '', background: '' });
  ok(res, { roomCode });
});

app.post('/postUserInfo', (req, res) => {
  const { userCode } = req.body || {};
  if (!userCode) return fail(res, 400, 'userCode missing');
  users.set(userCode, { userCode, seen: Date.now() });
  ok(res, { userCode });
});

app.post('/getRoomData', (req, res) => {
  const r = room((req.body || {}).roomCode);
  if (!r) return fail(res, 404, 'room not found');
  ok(res, { roomCode: req.body.roomCode, count: r.members.size, members: [...new Set(r.members.values())] });
});

app.post('/getOldData', (req, res) => {
  const r = room((req.body || {}).roomCode);
  if (!r) return fail(res, 404, 'room not found');
  ok(res, { latestRoomData: r.latestRoomData, background: r.background });
});

app.post('/saveLatestRoomData', (req, res) => {
  const { roomCode, latestRoomData } = req.body || {};
  const r = room(roomCode);
  if (!r) return fail(res, 404, 'room not found');
  r.latestRoomData = typeof latestRoomData === 'string' ? latestRoomData : JSON.stringify(latestRoomData);
  ok(res, { roomCode });
});

app.post('/uploadBackground', upload.single('roomBackground'), (req, res) => {
  const roomCode = (req.body || {}).roomCode;
  if (!req.file) return fail(res, 400, 'roomBackground missing');
  const ext = { 'image/jpeg': '.jpg', 'image/png': '.png' }[req.file.mimetype] || path.extname(req.file.originalname);
  const name = req.file.filename + ext;
  fs.renameSync(req.file.path, path.join(uploads, name));
  const filePath = `${base(req)}/uploads/${name}`;
  const r = room(roomCode);
  if (r) r.background = filePath;
  ok(res, { filePath });
});

// The catalogues: catalogue.json lists categories and image files under images/.
function themes(kind, req) {
  return {
    thumbSmallPath: `${base(req)}/images/`,
    thumbBigPath: `${base(req)}/images/`,
    data: catalogue[kind].map((c) => ({ catName: c.catName, themes: c.images.map((file, i) => ({ Id: i + 1, Theme_Name: file, Thumnail_Small: file, Thumnail_Big: file })) })),
  };
}
app.get('/stickers', (req, res) => res.json(themes('stickers', req)));
app.get('/backgrounds', (req, res) => res.json(themes('backgrounds', req)));

const server = http.createServer(app);
const io = new Server(server);
const parse = (payload) => (typeof payload === 'string' ? JSON.parse(payload) : payload || {});

function leave(socket, roomCode) {
  const r = room(roomCode);
  if (r) r.members.delete(socket.id);
  socket.leave(roomCode);
}

io.on('connection', (socket) => {
  socket.on('isExistRoom', (payload) => {
    const { roomCode } = parse(payload);
    socket.emit('isExistRoomListen', { isExistRoom: rooms.has(roomCode), roomCode });
  });

  socket.on('joinRoom', (payload) => {
    const { userCode, roomCode, isNotify } = parse(payload);
    const r = room(roomCode);
    if (!r) return socket.emit('error', 'Error joining room');
    for (const other of socket.rooms) if (other !== socket.id && other !== roomCode) leave(socket, other);
    socket.join(roomCode);
    r.members.set(socket.id, userCode);
    if (isNotify) socket.to(roomCode).emit('notifyMember', { roomCode, userCode });
  });

  socket.on('leaveRoom', (payload) => {
    const { roomCode, socketId } = parse(payload);
    leave(socket, roomCode);
    const stale = socketId && io.sockets.sockets.get(socketId);
    if (stale) leave(stale, roomCode);
    else if (socketId && room(roomCode)) room(roomCode).members.delete(socketId);
  });

  socket.on('sendMessage', (payload) => {
    const { roomCode, message } = parse(payload);
    if (socket.rooms.has(roomCode)) socket.to(roomCode).emit('receiveMessage', message);
  });

  socket.on('uploadBackground', (payload) => {
    const { roomCode, roomBackground } = parse(payload);
    const r = room(roomCode);
    if (!r) return;
    r.background = roomBackground;
    socket.to(roomCode).emit('receiveMessagePerRoom', { type: 'uploadedBackgroundUrl', data: roomBackground });
  });

  socket.on('disconnect', () => {
    for (const r of rooms.values()) r.members.delete(socket.id);
  });
});

server.listen(port, '127.0.0.1', () => console.log(`drawing server stand-in on http://127.0.0.1:${port}/`));
