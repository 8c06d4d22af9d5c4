/*
 * Reads and writes app preferences in the SharedPreferences file "settings", opened in private mode.
 * Each getter supplies its own default. The parsed values (the delivery JSON, the dictionary lines
 * and the performance mode name) fall back to defaults instead of throwing. Setters use apply, so
 * the in-memory value changes at once and the disk write happens in the background.
 */
package io.github.ralvetix.app;

import kotlin.Result.Failure;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import B1.B_2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class Settings {
    private final SharedPreferences prefs;

    public Settings(Context context) {
        this.prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public final int getBitrate() {
        // Returns 96 when no bitrate has been stored.
        return prefs.getInt("bitrate", 96);
    }

    public final boolean getConsentAccepted() {
        return prefs.getBoolean("consent", false);
    }

    // Falls back to default settings when nothing is stored or parsing fails
    public final DeliverySettings getDelivery() {
        String json = prefs.getString("delivery", null);
        if (json != null) {
            Object parsed;
            try {
                JSONObject obj = new JSONObject(json);
                parsed = DeliverySettings.Companion.fromJson(obj);
            } catch (Throwable t) {
                parsed = ResultKt.createFailure(t);
            }
            // The catch branch's result is screened out by the Failure check and treated as null. Bad
            // JSON in storage is therefore left in place and ignored until setDelivery overwrites
            // it.
            DeliverySettings ds = (DeliverySettings) (parsed instanceof Failure ? null : parsed);
            if (ds != null) {
                return ds;
            }
        }
        return new DeliverySettings();
    }

    // Parses "key=value" lines, skipping malformed ones and blank keys
    public final Map<String, String> getDictionary() {
        String text = getDictionaryText();

        List<String> lines = StringsKt.lines(text);
        ArrayList<Pair> result = new ArrayList<>();
        Iterator<String> iter = lines.iterator();
        while (iter.hasNext()) {
            String line = iter.next();
            // Splits at the first '=' only, so " a = b=c " gives the parts " a " and " b=c ", and
            // both parts are then trimmed. A line with no '=' gives one part and is
            // dropped, and "=x" is dropped because its key is blank.
            List<String> parts = StringsKt.split(line, new char[] { '=' }, false, 2);
            Pair entry = null;
            if (parts.size() == 2 && !StringsKt.isBlank(parts.get(0))) {
                String key = StringsKt.trim(parts.get(0)).toString();
                String value = StringsKt.trim(parts.get(1)).toString();
                entry = new Pair(key, value);
            }
            if (entry != null) {
                result.add(entry);
            }
        }
        return B_2.U(result);
    }

    public final String getDictionaryText() {
        String s = prefs.getString("dict", "");
        // The null check keeps the result non-null for callers whatever the platform call returns.
        return s != null ? s : "";
    }

    public final String getDraftText() {
        String s = prefs.getString("draft", "");
        return s != null ? s : "";
    }

    public final boolean getHighQualityDecoder() {
        return prefs.getBoolean("hqdec", false);
    }

    public final String getLastVoiceId() {
        // Returns null when no voice has been chosen yet.
        return prefs.getString("voice2", null);
    }

    public final PerformanceMode getPerformanceMode() {
        Object result;
        try {
            String name = prefs.getString("perf", "BALANCED");
            Intrinsics.checkNotNull(name);
            // valueOf throws for any stored name that is not a constant, such as "TURBO", and the
            // check below turns that into BALANCED, the same value used when nothing is stored.
            result = PerformanceMode.valueOf(name);
        } catch (Throwable t) {
            result = ResultKt.createFailure(t);
        }
        if (result instanceof Failure) {
            result = PerformanceMode.BALANCED;
        }
        return (PerformanceMode) result;
    }

    public final void setBitrate(int kbps) {
        prefs.edit().putInt("bitrate", kbps).apply();
    }

    public final void setConsentAccepted(boolean accepted) {
        prefs.edit().putBoolean("consent", accepted).apply();
    }

    public final void setDelivery(DeliverySettings s) {
        // Stored as the JSON text from toJson, which getDelivery parses back with
        // DeliverySettings.Companion.fromJson.
        prefs.edit().putString("delivery", s.toJson().toString()).apply();
    }

    public final void setDictionaryText(String s) {
        prefs.edit().putString("dict", s).apply();
    }

    public final void setDraftText(String s) {
        prefs.edit().putString("draft", s).apply();
    }

    public final void setHighQualityDecoder(boolean enabled) {
        prefs.edit().putBoolean("hqdec", enabled).apply();
    }

    public final void setLastVoiceId(String id) {
        prefs.edit().putString("voice2", id).apply();
    }

    public final void setPerformanceMode(PerformanceMode mode) {
        // getPerformanceMode passes this name() to valueOf.
        this.prefs.edit().putString("perf", mode.name()).apply();
    }
}
