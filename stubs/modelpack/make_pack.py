#!/usr/bin/python3
"""Makes the stand-in model pack in this folder (the real pack cannot be had here).

Tiny ONNX graphs with the input and output names, element types and ranks that CbEngine,
AutoTuner and VoiceEngine feed and read, with small random weights (fixed seed) and real
computation whose output shapes follow the inputs; tokenizer.json and t3_embed.bin/.json in the
formats CbTokenizer and EmbeddingTables parse; manifest.json with every file's size and sha256.
Run with Debian's python3-onnx: /usr/bin/python3 stubs/modelpack/make_pack.py
"""
import hashlib
import json
import os
import unicodedata

import numpy as np
import onnx
from onnx import TensorProto, helper, numpy_helper

HERE = os.path.dirname(os.path.abspath(__file__))
rng = np.random.RandomState(1234)
F, I64 = TensorProto.FLOAT, TensorProto.INT64

D, HEADS, HEAD_DIM, LAYERS = 1024, 16, 64, 30       # CbEngine's constants
VOCAB, START_SPEECH, STOP_SPEECH = 8194, 6561, 6562
BAND = 64                                           # the stand-in LM speaks only tokens 0..63
TEXT_ROWS, TEXT_POS_ROWS, SPEECH_POS_ROWS = 256, 512, 1001


def coarse_rows(n, scale):
    """Embedding rows, fp16 multiples of 1/8 (so that t3_embed.bin packs small)."""
    return (np.round(rng.normal(0, scale * 8, (n, D))) / 8).astype(np.float16)


SPEECH_ROWS = coarse_rows(BAND + 1, 0.5)            # tokens 0..63, then START_SPEECH


class Graph:
    """Collects nodes and initializers; op() returns the name of the node's first output."""

    def __init__(self):
        self.nodes, self.inits, self.n = [], [], 0

    def name(self, base):
        self.n += 1
        return "%s_%d" % (base, self.n)

    def const(self, value, dtype=np.float32):
        name = self.name("c")
        self.inits.append(numpy_helper.from_array(np.asarray(value, dtype=dtype), name))
        return name

    def weight(self, *shape, scale=1.0):
        return self.const(rng.normal(0, scale, shape))

    def op(self, op_type, *inputs, outputs=None, **attrs):
        outputs = outputs or [self.name(op_type.lower())]
        self.nodes.append(helper.make_node(op_type, list(inputs), outputs, **attrs))
        return outputs[0]

    def save(self, file, inputs, outputs):
        graph = helper.make_graph(self.nodes, file[:-5], inputs, outputs, self.inits)
        model = helper.make_model(graph, opset_imports=[helper.make_opsetid("", 17)],
                                  producer_name="stand-in pack (stubs/modelpack/make_pack.py)")
        model.ir_version = 8
        model.doc_string = "Stand-in made by stubs/modelpack/make_pack.py, not the real %s." % file
        onnx.checker.check_model(model)
        onnx.shape_inference.infer_shapes(model, strict_mode=True)
        onnx.save(model, os.path.join(HERE, file))


def tensor(name, dtype, shape):
    return helper.make_tensor_value_info(name, dtype, shape)


def frames(g, wav, hop):
    """[1, N] samples -> [1, N // hop, hop] frames (the tail that fills no frame is dropped)."""
    n = g.op("Shape", wav, start=1, end=2)
    count = g.op("Div", n, g.const([hop], np.int64))
    used = g.op("Slice", wav, g.const([0], np.int64), g.op("Mul", count, g.const([hop], np.int64)),
                g.const([1], np.int64))
    return g.op("Reshape", used, g.const([1, -1, hop], np.int64))


def digits(g, tokens):
    """Speech tokens [1, N] -> their eight base-3 digits as -1/0/1, [1, N, 8] (6561 = 3^8 codes)."""
    t = g.op("Unsqueeze", tokens, g.const([-1], np.int64))
    d = g.op("Mod", g.op("Div", t, g.const(3 ** np.arange(8), np.int64)), g.const(3, np.int64))
    return g.op("Sub", g.op("Cast", d, to=F), g.const(1.0))


def tone(g, feats, width, hop, sr):
    """Frame features [1, T, width] -> a voiced tone per frame (pitch and level from the
    features), [1, T, hop]."""
    c = g.op("Sigmoid", g.op("MatMul", feats, g.weight(width, 2)))
    s0 = g.op("Gather", c, g.const(0, np.int64), axis=2)
    s1 = g.op("Gather", c, g.const(1, np.int64), axis=2)
    f0 = g.op("Unsqueeze", g.op("Add", g.op("Mul", s0, g.const(120.0)), g.const(90.0)),
              g.const([-1], np.int64))
    amp = g.op("Unsqueeze", g.op("Add", g.op("Mul", s1, g.const(0.25)), g.const(0.05)),
               g.const([-1], np.int64))
    phase = g.op("Mul", f0, g.const(2 * np.pi * np.arange(hop) / sr))
    wave = g.op("Add", g.op("Sin", phase),
                g.op("Mul", g.op("Sin", g.op("Mul", phase, g.const(2.0))), g.const(0.4)))
    return g.op("Mul", wave, amp)


def audio_embedding(file, hop, width, out_shape):
    """wav [1, N] -> log frame energies on random filters, averaged over time -> an embedding."""
    g = Graph()
    fr = frames(g, "wav", hop)
    energy = g.op("ReduceMean", g.op("Abs", g.op("MatMul", fr, g.weight(hop, 32))), axes=[1], keepdims=0)
    emb = g.op("MatMul", g.op("Log", g.op("Add", energy, g.const(1e-4))), g.weight(32, width, scale=0.3))
    g.op("Reshape", emb, g.const(out_shape, np.int64), outputs=["embedding"])
    g.save(file, [tensor("wav", F, [1, "samples"])], [tensor("embedding", F, out_shape)])


def s3_tokenizer():
    """24 kHz audio -> 25 speech tokens a second: eight ternary projections of each 960-sample
    frame, read as one base-3 code in 0..6560."""
    g = Graph()
    fr = frames(g, "audio_values", 960)
    code = g.op("Add", g.op("Round", g.op("Tanh", g.op("MatMul", fr, g.weight(960, 8, scale=0.3)))),
                g.const(1.0))
    g.op("Cast", g.op("MatMul", code, g.const(3.0 ** np.arange(8))), to=I64, outputs=["speech_tokens"])
    g.save("s3_tokenizer.onnx", [tensor("audio_values", F, [1, "samples"])],
           [tensor("speech_tokens", I64, [1, "tokens"])])


def log_filterbank(file, hop, width, out):
    """Audio [1, N] -> log energies of random filters per hop-sized frame, [1, N // hop, width]."""
    g = Graph()
    fr = frames(g, "wav", hop)
    p = g.op("MatMul", fr, g.weight(hop, width, scale=0.3))
    g.op("Log", g.op("Add", g.op("Mul", p, p), g.const(1e-5)), outputs=[out])
    g.save(file, [tensor("wav", F, [1, "samples"])], [tensor(out, F, [1, "frames", width])])


def ve_lstm():
    """Mel partials [n, 160, 40] -> an LSTM's last state -> ReLU projection, L2-normalised [n, 256]."""
    g = Graph()
    x = g.op("Transpose", "partials", perm=[1, 0, 2])
    h = 16
    last = g.name("h")
    g.op("LSTM", x, g.weight(1, 4 * h, 40, scale=0.2), g.weight(1, 4 * h, h, scale=0.2),
         g.weight(1, 8 * h, scale=0.1), outputs=["", last], hidden_size=h)
    e = g.op("Relu", g.op("MatMul", g.op("Squeeze", last, g.const([0], np.int64)), g.weight(h, 256)))
    norm = g.op("Add", g.op("ReduceL2", e, axes=[1], keepdims=1), g.const(1e-6))
    g.op("Div", e, norm, outputs=["embeds"])
    g.save("ve_lstm.onnx", [tensor("partials", F, ["n", 160, 40])], [tensor("embeds", F, ["n", 256])])


def t3_cond():
    """Conditioning: [speaker, one position per prompt token, emotion] -> [1, P + 2, 1024]."""
    g = Graph()
    spk = g.op("MatMul", g.op("MatMul", "speaker_emb", g.weight(256, 8, scale=0.5)), g.weight(8, D, scale=0.2))
    spk = g.op("Unsqueeze", spk, g.const([1], np.int64))
    prompt = g.op("MatMul", digits(g, "prompt_tokens"), g.weight(8, D, scale=0.1))
    emo = g.op("Mul", g.op("Reshape", "exaggeration", g.const([1, 1, 1], np.int64)), g.weight(1, 1, D, scale=0.2))
    g.op("Concat", spk, prompt, emo, axis=1, outputs=["cond_emb"])
    g.save("t3_cond.onnx", [tensor("speaker_emb", F, [1, 256]), tensor("prompt_tokens", I64, [1, "prompt"]),
                            tensor("exaggeration", F, [1])],
           [tensor("cond_emb", F, [1, "cond", D])])


def t3_lm():
    """The token loop's model. Every layer's new key and value are the input embeddings split into
    heads (scaled per layer), appended to that layer's cache. The last layer attends with a
    recency bias (so attention walks the text as speech goes on) and is the attention output,
    batch 0, [16, S, L]. Logits are for the last position only, [batch, 8194]: tokens 0..63 from a
    projection of the attended state, STOP_SPEECH from a bias near their top, all others floored."""
    g = Graph()
    heads = g.op("Transpose", g.op("Reshape", "inputs_embeds", g.const([0, 0, HEADS, HEAD_DIM], np.int64)),
                 perm=[0, 2, 1, 3])
    inputs = [tensor("inputs_embeds", F, ["batch", "seq", D])]
    outputs = [tensor("logits", F, ["batch", VOCAB]), tensor("attentions", F, [HEADS, "seq", "total"])]
    for layer in range(LAYERS):
        for kind in ("k", "v"):
            scale = 0.05 if kind == "k" else float(rng.uniform(0.5, 1.5))
            new = g.op("Add", g.op("Mul", heads, g.const(scale)), g.weight(HEAD_DIM, scale=0.01))
            g.op("Concat", "past_%s_%d" % (kind, layer), new, axis=2, outputs=["present_%s_%d" % (kind, layer)])
            inputs.append(tensor("past_%s_%d" % (kind, layer), F, ["batch", HEADS, "past", HEAD_DIM]))
            outputs.append(tensor("present_%s_%d" % (kind, layer), F, ["batch", HEADS, "total", HEAD_DIM]))
    keys, values = "present_k_%d" % (LAYERS - 1), "present_v_%d" % (LAYERS - 1)
    scores = g.op("Mul", g.op("MatMul", heads, g.op("Transpose", keys, perm=[0, 1, 3, 2])), g.const(0.125))
    total = g.op("Cast", g.op("Squeeze", g.op("Shape", keys, start=2, end=3), g.const([0], np.int64)), to=F)
    position = g.op("Range", g.const(0.0), total, g.const(1.0))
    slopes = g.const(np.full((HEADS, 1, 1), 0.1) * rng.uniform(0.8, 1.2, (HEADS, 1, 1)))
    att = g.op("Softmax", g.op("Add", scores, g.op("Mul", position, slopes)), axis=-1)
    g.op("Gather", att, g.const(0, np.int64), axis=0, outputs=["attentions"])
    ctx = g.op("Reshape", g.op("Transpose", g.op("MatMul", att, values), perm=[0, 2, 1, 3]),
               g.const([0, 0, D], np.int64))
    state = g.op("Add", "inputs_embeds", ctx)
    last = g.op("Slice", state, g.const([-1], np.int64), g.const([2 ** 62], np.int64), g.const([1], np.int64))
    pooled = g.op("ReduceMean", g.op("Reshape", last, g.const([0, BAND, D // BAND], np.int64)), axes=[2], keepdims=0)
    band = g.op("MatMul", pooled, g.weight(BAND, BAND, scale=1.5))
    # the token just fed in is pushed down, so that the loop seldom says one token twice
    fed = g.op("Slice", "inputs_embeds", g.const([-1], np.int64), g.const([2 ** 62], np.int64), g.const([1], np.int64))
    fed = g.op("ReduceMean", g.op("Reshape", fed, g.const([0, BAND, D // BAND], np.int64)), axes=[2], keepdims=0)
    rows = SPEECH_ROWS[:BAND].astype(np.float32).reshape(BAND, BAND, D // BAND).mean(axis=2)
    band = g.op("Add", band, g.op("MatMul", fed, g.const(rows.T * -4.0)))
    stop = g.op("Add", g.op("MatMul", pooled, g.weight(BAND, 1, scale=0.3)), g.const([3.5]))
    batch = g.op("Shape", "inputs_embeds", start=0, end=1)

    def floor(width):
        return g.op("Expand", g.const([[-1e4]]), g.op("Concat", batch, g.const([width], np.int64), axis=0))
    g.op("Concat", band, floor(STOP_SPEECH - BAND), stop, floor(VOCAB - STOP_SPEECH - 1), axis=1,
         outputs=["logits"])
    g.save("t3_lm.onnx", inputs, outputs)


def s3gen(file):
    """Decoder: prompt + generated tokens -> two mel frames a token (with speaker and prompt
    features) -> the prompt's frames dropped -> a tone of 480 samples a frame, [1, samples]."""
    g = Graph()
    mel = g.op("MatMul", digits(g, "speech_tokens"), g.weight(8, 80, scale=0.5))
    mel = g.op("Add", mel, g.op("Unsqueeze", g.op("MatMul", "speaker_embeddings", g.weight(192, 80, scale=0.1)),
                                g.const([1], np.int64)))
    prompt = g.op("ReduceMean", "speaker_features", axes=[1], keepdims=1)
    mel = g.op("Add", mel, g.op("Mul", prompt, g.const(0.05)))
    pair = g.op("Unsqueeze", mel, g.const([2], np.int64))
    mel = g.op("Reshape", g.op("Concat", pair, pair, axis=2), g.const([1, -1, 80], np.int64))
    prompt_frames = g.op("Shape", "speaker_features", start=1, end=2)
    mel = g.op("Slice", mel, prompt_frames, g.const([2 ** 62], np.int64), g.const([1], np.int64))
    g.op("Reshape", tone(g, mel, 80, 480, 24000), g.const([1, -1], np.int64), outputs=["waveform"])
    g.save(file, [tensor("speech_tokens", I64, [1, "tokens"]), tensor("speaker_embeddings", F, [1, 192]),
                  tensor("speaker_features", F, [1, "prompt_frames", 80])],
           [tensor("waveform", F, [1, "samples"])])


def bert_kr():
    """Token ids [1, n] -> hashed embeddings -> [1, n, 768]."""
    g = Graph()
    e = g.op("Gather", g.weight(97, 16), g.op("Mod", "input_ids", g.const(97, np.int64)))
    g.op("Tanh", g.op("MatMul", e, g.weight(16, 768, scale=0.3)), outputs=["last_hidden_state"])
    g.save("bert_kr.onnx", [tensor("input_ids", I64, [1, "tokens"])],
           [tensor("last_hidden_state", F, [1, "tokens", 768])])


def melo_kr():
    """Phones [1, T] and their BERT features [1, 768, T] -> frames per phone from length_scale
    -> a 44.1 kHz tone of 512 samples a frame, [1, 1, samples]."""
    g = Graph()
    e = g.op("Gather", g.weight(97, 16, scale=0.5), g.op("Mod", "ids", g.const(97, np.int64)))
    e = g.op("Add", e, g.op("Gather", g.weight(16, 16, scale=0.5), g.op("Mod", "tones", g.const(16, np.int64))))
    e = g.op("Add", e, g.op("Gather", g.weight(8, 16, scale=0.5), g.op("Mod", "langs", g.const(8, np.int64))))
    e = g.op("Add", e, g.op("MatMul", g.op("Transpose", "ja_bert", perm=[0, 2, 1]), g.weight(768, 16, scale=0.05)))
    jitter = g.op("Add", g.op("Mul", g.op("Add", g.op("Mul", "noise_scale", g.const(0.1)),
                                          g.op("Mul", "noise_scale_w", g.const(0.1))), g.const(1.0)),
                  g.op("Mul", "sdp_ratio", g.const(0.05)))
    e = g.op("Mul", e, jitter)
    per_phone = g.op("Cast", g.op("Ceil", g.op("Mul", "length_scale", g.const(6.0))), to=I64)
    shape = g.op("Concat", g.const([1], np.int64), g.op("Shape", "ids", start=1, end=2),
                 g.op("Reshape", per_phone, g.const([1], np.int64)), g.const([16], np.int64), axis=0)
    up = g.op("Expand", g.op("Unsqueeze", e, g.const([2], np.int64)), shape)
    fr = g.op("Reshape", up, g.const([1, -1, 16], np.int64))
    g.op("Reshape", tone(g, fr, 16, 512, 44100), g.const([1, 1, -1], np.int64), outputs=["audio"])
    scalar = lambda name: tensor(name, F, [])
    g.save("melo_kr.onnx", [tensor("ids", I64, [1, "phones"]), tensor("tones", I64, [1, "phones"]),
                            tensor("langs", I64, [1, "phones"]), tensor("ja_bert", F, [1, 768, "phones"]),
                            scalar("noise_scale"), scalar("length_scale"), scalar("noise_scale_w"),
                            scalar("sdp_ratio")],
           [tensor("audio", F, [1, 1, "samples"])])


def tone_convert():
    """wav [1, N] -> each 256-sample frame shifted by a filter whose strength follows
    (tgt_se - src_se) and tau -> [1, 1, N // 256 * 256]."""
    g = Graph()
    fr = frames(g, "wav", 256)
    diff = g.op("Reshape", g.op("Sub", "tgt_se", "src_se"), g.const([1, 256], np.int64))
    strength = g.op("Mul", g.op("Tanh", g.op("MatMul", diff, g.weight(256, 1, scale=0.5))), "tau")
    colour = g.op("MatMul", g.op("Tanh", g.op("MatMul", fr, g.weight(256, 8, scale=0.3))), g.weight(8, 256, scale=0.05))
    out = g.op("Add", fr, g.op("Mul", colour, strength))
    g.op("Reshape", out, g.const([1, 1, -1], np.int64), outputs=["converted"])
    g.save("tone_convert.onnx", [tensor("wav", F, [1, "samples"]), tensor("src_se", F, [1, 256, 1]),
                                 tensor("tgt_se", F, [1, 256, 1]), tensor("tau", F, [])],
           [tensor("converted", F, [1, 1, "out_samples"])])


def tokenizer_json():
    """Text vocabulary: specials, Hangul jamo (the text is NFKD-decomposed), printable ASCII and a
    few jamo merges; ids stay below 256, the rows of text_emb."""
    added = ["[STOP]", "[UNK]", "[SPACE]", "[ko]", "[laughter]", "[sigh]", "[cough]", "[gasp]", "[cry]",
             "[humming]", "[whisper]"]
    vocab = {tok: i for i, tok in enumerate(added)}
    pieces = [chr(c) for c in list(range(0x1100, 0x1113)) + list(range(0x1161, 0x1176)) + list(range(0x11A8, 0x11C3))]
    pieces += [chr(c) for c in range(33, 127)]
    merges = []
    for syllable in "아요세하니다는이":
        jamo = unicodedata.normalize("NFKD", syllable)
        merges.append("%s %s" % (jamo[0], jamo[1]))
        pieces.append(jamo)
    for piece in pieces:
        vocab[piece] = len(vocab)
    vocab["[START]"] = 255
    assert len(vocab) <= 256
    added_tokens = [{"id": vocab[t], "content": t, "special": True} for t in added + ["[START]"]]
    doc = {"_comment": "Stand-in tokenizer (stubs/modelpack/make_pack.py), not the real vocabulary.",
           "added_tokens": added_tokens, "model": {"type": "BPE", "vocab": vocab, "merges": merges}}
    with open(os.path.join(HERE, "tokenizer.json"), "w", encoding="utf-8") as f:
        json.dump(doc, f, ensure_ascii=False, indent=1)


def t3_embed():
    """fp16 tables in one file, offsets and shapes in t3_embed.json. Values are coarse (multiples of
    1/8) so the file packs small; speech_emb rows the stand-in LM never speaks (64..6560 and the
    specials but START_SPEECH) are zero, yet kept so that the table has all 8194 rows."""
    speech = np.zeros((VOCAB, D), np.float16)
    speech[:BAND] = SPEECH_ROWS[:BAND]
    speech[START_SPEECH] = SPEECH_ROWS[BAND]
    tables = [("text_emb", coarse_rows(TEXT_ROWS, 0.5)), ("text_pos_emb", coarse_rows(TEXT_POS_ROWS, 0.15)),
              ("speech_emb", speech), ("speech_pos_emb", coarse_rows(SPEECH_POS_ROWS, 0.15))]
    header, offset = {"_comment": "Stand-in embedding tables (stubs/modelpack/make_pack.py)."}, 0
    with open(os.path.join(HERE, "t3_embed.bin"), "wb") as f:
        for name, table in tables:
            header[name] = {"offset": offset, "shape": list(table.shape), "dtype": "float16"}
            data = table.astype("<f2").tobytes()
            f.write(data)
            offset += len(data)
    with open(os.path.join(HERE, "t3_embed.json"), "w") as f:
        json.dump(header, f, indent=1)


def manifest():
    files = []
    for name in sorted(os.listdir(HERE)):
        if name.endswith((".onnx", ".bin")) or name in ("tokenizer.json", "t3_embed.json"):
            with open(os.path.join(HERE, name), "rb") as f:
                data = f.read()
            files.append({"name": name, "size": len(data), "sha256": hashlib.sha256(data).hexdigest()})
    with open(os.path.join(HERE, "manifest.json"), "w") as f:
        json.dump({"_comment": "Stand-in model pack (stubs/modelpack/make_pack.py).", "version": 1,
                   "files": files}, f, indent=1)


if __name__ == "__main__":
    s3_tokenizer()
    log_filterbank("s3_mel.onnx", 480, 80, "mel")          # 24 kHz, 50 frames a second
    log_filterbank("ve_mel.onnx", 160, 40, "mel")          # 16 kHz, 100 frames a second
    audio_embedding("campplus.onnx", 160, 192, [1, 192])   # x-vector, 16 kHz
    audio_embedding("ecapa.onnx", 160, 192, [1, 192])
    audio_embedding("tone_extract.onnx", 256, 256, [1, 256, 1])
    ve_lstm()
    t3_cond()
    t3_lm()
    s3gen("s3gen_turbo.onnx")
    s3gen("s3gen_hq.onnx")
    bert_kr()
    melo_kr()
    tone_convert()
    tokenizer_json()
    t3_embed()
    manifest()
