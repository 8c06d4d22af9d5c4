/*
 * Shows the app's generated MP3 files, newest first, with play/stop, export, share and delete for
 * each one. The file list lives in local state and is reloaded by a LaunchedEffect keyed on a
 * refresh counter and the job state, so a delete or a job update rebuilds it. Export works in two
 * steps: the chosen file is kept in state, the system create-document picker is launched, and the
 * picker's callback writes to the returned Uri. The playing path from Player decides which row
 * shows a stop icon.
 */
@file:JvmName("LibraryScreenKt")

package io.github.ralvetix.app

import android.content.Context
import android.net.Uri

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Saved-audio library: generated MP3 files, newest first, with play, export, share and delete. */
@Suppress("UNCHECKED_CAST")
@Composable
fun LibraryScreen(modifier: Modifier) {
    val context = LocalContext.current
    // Holds a file path, or a value no row matches, and is compared with each row's f.path.
    val playing by Player.INSTANCE.playing.collectAsState()
    val jobState by AppGraph.INSTANCE.jobs.state.collectAsState()
    // Its value is never read; it is only incremented to restart the reload effect.
    var refresh by remember { mutableIntStateOf(0) }
    var files by remember { mutableStateOf<List<File>>(emptyList()) }
    // Carries the file from the click to the picker callback, because that callback receives only
    // the Uri.
    val exportingState = remember { mutableStateOf<File?>(null) }
    var exporting by exportingState

    // Reload on entry, after a delete and whenever the job state changes.
    LaunchedEffect(refresh, jobState) {
        // listFiles returns null when the directory is missing or unreadable, so the fallback
        // shows the empty message instead of failing. The extension match is case-sensitive, so a
        // file ending in ".MP3" is not listed.
        files = (AppGraph.INSTANCE.outputDir.listFiles { f -> isMp3(f) } ?: emptyArray())
            .sortedByDescending { it.lastModified() }
    }

    val exportLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("audio/mpeg")) { uri: Uri? ->
        onExportPicked(context, exportingState, uri)
    }
    // Remembered so the formatter is not rebuilt on every recomposition.
    val fmt = remember { SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.KOREA) }
    // The constant pieces: the header with the export note, the empty message and
    // the save, share and delete icons.
    val pieces = `ComposableSingletons$LibraryScreenKt`.INSTANCE

    LazyColumn(modifier.fillMaxSize().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item(content = pieces.`getLambda$824972092$app_liteRelease`() as @Composable LazyItemScope.() -> Unit)
        if (files.isEmpty()) {
            item(content = pieces.`getLambda$_443863721$app_liteRelease`() as @Composable LazyItemScope.() -> Unit)
        }
        // Keying by path keeps each row's identity when the order changes after a reload.
        items(files, key = { fileKey(it) }) { f ->
            Card(Modifier.fillMaxWidth()) {
                Row(
                    Modifier.padding(start = 16.dp, top = 8.dp, end = 4.dp, bottom = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(Modifier.weight(1f)) {
                        Text(f.nameWithoutExtension, style = MaterialTheme.typography.titleSmall)
                        // Size uses decimal megabytes with one decimal place, so 2,500,000 bytes
                        // shows as "2.5 MB".
                        Text(
                            "${fmt.format(Date(f.lastModified()))} · ${"%.1f".format(f.length() / 1_000_000.0)} MB",
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    IconButton(onClick = { Player.INSTANCE.toggle(f) }) {
                        Icon(if (playing == f.path) Icons.Filled.Stop else Icons.Filled.PlayArrow, "재생")
                    }
                    IconButton(onClick = { exporting = f; exportLauncher.launch(f.name) },
                        content = pieces.`getLambda$234833504$app_liteRelease`() as @Composable () -> Unit)
                    IconButton(onClick = { Sharing.INSTANCE.share(context, f) },
                        content = pieces.`getLambda$1287870271$app_liteRelease`() as @Composable () -> Unit)
                    // Stops playback first if this file is playing, then bumps refresh so the list
                    // reloads, since nothing else observes the deletion.
                    IconButton(onClick = { if (playing == f.path) Player.INSTANCE.stop(); f.delete(); refresh++ },
                        content = pieces.`getLambda$_1954060258$app_liteRelease`() as @Composable () -> Unit)
                }
            }
        }
    }
}

/** Restart entry that the lambda class LayoutContentFunction calls. */
@Composable
fun restartLibraryScreen(modifier: Modifier, changed: Int): Any {
    LibraryScreen(modifier)
    return Unit
}

/**
 * The list's file filter, on the LibraryScreenKt facade, where VoiceFileFilter calls it.
 */
fun isMp3(f: File): Boolean = f.extension == "mp3"

/** A row's key in the list: the file's path. */
fun fileKey(f: File): Any = f.path

/** The CreateDocument picker's answer: the file kept in exporting is written to the picked Uri. */
fun onExportPicked(context: Context, exporting: MutableState<File?>, uri: Uri?): Any {
    val f = exporting.value
    // A cancelled picker gives a null Uri, so nothing is written, and exporting is cleared in
    // both cases.
    if (uri != null && f != null) Sharing.INSTANCE.exportTo(context, f, uri)
    exporting.value = null
    return Unit
}
