/*
 * Moves audio files out of the app. exportTo copies a file to a destination Uri. share opens a
 * chooser to send a file, and uri builds the content Uri that share grants to the receiver. uri
 * resolves the file against the FileProvider roots for the authority made of the package name plus
 * ".files".
 */
package io.github.ralvetix.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.github.ralvetix.audio.AudioTools;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.Set;

import kotlin.io.CloseableKt;

public final class Sharing {
    public static final Sharing INSTANCE = new Sharing();

    private Sharing() {
    }

    public final void exportTo(Context context, File file, Uri dest) {
        try {
            OutputStream os = context.getContentResolver().openOutputStream(dest);
            // When the resolver returns no stream, nothing is copied and no error is raised.
            if (os != null) {
                FileInputStream fis;
                try {
                    fis = new FileInputStream(file);
                    try {
                        // Each stream is closed through CloseableKt.closeFinally, which receives the
                        // pending throwable on failure or null on success; the input closes before
                        // the output.
                        a.a_2.o(fis, os);
                    } catch (Throwable t) {
                        CloseableKt.closeFinally(fis, t);
                        throw t;
                    }
                    CloseableKt.closeFinally(fis, null);
                } catch (Throwable throwable) {
                    CloseableKt.closeFinally(os, throwable);
                    throw throwable;
                }
                CloseableKt.closeFinally(os, null);
            }
        } catch (Throwable undeclared) {
            // rethrow lets a checked exception pass out of a method that declares none.
            throw rethrow(undeclared);
        }
    }

    public final void share(Context context, File file) {
        String name = file.getName();
        // The extension decides the type: "wav" gives audio/wav, and anything else, including no
        // extension, gives audio/mpeg.
        String ext = X1.k_2.z0(name, "");
        String mime;
        if (ext.equals("wav")) {
            mime = "audio/wav";
        } else {
            mime = "audio/mpeg";
        }
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType(mime);
        Uri uri = uri(context, file);
        intent.putExtra("android.intent.extra.STREAM", uri);
        // The receiver gets read access to the content Uri, and the chooser starts in a new task,
        // which is needed when context is not an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, "음성 파일 공유");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    public final Uri uri(Context context, File file) {
        Y0.a_2 helper = Y0.a_2.c(context, context.getPackageName() + ".files");
        String targetPath;
        try {
            targetPath = file.getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
        // Picks the configured root with the longest path that contains the file
        Map.Entry target = null;
        // A file matches only if it lies strictly below a root, with a '/' after the root path, so
        // "/x/cachex/a" does not match the root "/x/cache". When roots nest, the longest match
        // wins.
        for (Map.Entry entry : (Set<Map.Entry>) helper.b.entrySet()) {
            String entryPath = ((File) entry.getValue()).getPath();
            if (Y0.a_2.a(targetPath).startsWith(Y0.a_2.a(entryPath) + "/")) {
                if (target == null || entryPath.length() > ((File) target.getValue()).getPath().length()) {
                    target = entry;
                }
            }
        }
        if (target == null) {
            throw new IllegalArgumentException("Failed to find configured root that contains " + targetPath);
        }
        String rootName = (String) target.getKey();
        String rootPath = ((File) target.getValue()).getPath();

        String encodedPath;
        // Strips the root and its separator: with the root "/x/cache" named "c",
        // "/x/cache/out/a.wav" becomes "out/a.wav", and the Uri path becomes "c/out/a.wav" with
        // slashes kept by the encoding.
        if (rootPath.endsWith("/")) {
            encodedPath = targetPath.substring(rootPath.length());
        } else {
            encodedPath = targetPath.substring(rootPath.length() + 1);
        }

        String prefix = Uri.encode(rootName);
        String middle = Uri.encode(encodedPath, "/");
        final StringBuilder buf = new StringBuilder();
        buf.append(prefix);
        buf.append("/");
        buf.append(middle);
        String uriPath = buf.toString();

        final Uri.Builder builder = new Uri.Builder();
        builder.scheme("content");
        builder.authority(helper.a);
        builder.encodedPath(uriPath);
        return builder.build();
    }

    public final File writePreview(Context context, float[] samples) {
        // Every call overwrites the same preview.wav, written with the rate argument 22050.
        File file = new File(context.getCacheDir(), "preview.wav");
        AudioTools.INSTANCE.writeWav(file, samples, 22050);
        return file;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
