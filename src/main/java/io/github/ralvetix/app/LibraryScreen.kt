/*
 * Shows the app's generated MP3 files, newest first, with play/stop, export, share and delete for
 * each one. The file list lives in local state and is reloaded by a LaunchedEffect keyed on a
 * refresh counter and the job state, so a delete or a job update rebuilds it. Export works in two
 * steps: the chosen file is kept in state, the system create-document picker is launched, and the
 * picker's callback writes to the returned Uri. The playing path from Player decides which row
 * shows a stop icon.
 */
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
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
@Composable
fun LibraryScreen(modifier: Modifier) {
    val context = LocalContext.current
    // Holds a file path, or a value no row matches, and is compared with each row's f.path.
    val playing by Player.playing.collectAsState()
    val jobState by AppGraph.jobs.state.collectAsState()
    // Its value is never read; it is only incremented to restart the reload effect.
    var refresh by remember { mutableIntStateOf(0) }
    var files by remember { mutableStateOf<List<File>>(emptyList()) }
    // Carries the file from the click to the picker callback, because that callback receives only
    // the Uri.
    var exporting by remember { mutableStateOf<File?>(null) }

    // Reload on entry, after a delete and whenever the job state changes.
    LaunchedEffect(refresh, jobState) {
        // listFiles returns null when the directory is missing or unreadable, so the fallback
        // shows the empty message instead of failing. The extension match is case-sensitive, so a
        // file ending in ".MP3" is not listed.
        files = (AppGraph.outputDir.listFiles { f -> f.extension == "mp3" } ?: emptyArray())
            .sortedByDescending { it.lastModified() }
    }

    val exportLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("audio/mpeg")) { uri: Uri? ->
        val f = exporting
        // A cancelled picker gives a null Uri, so nothing is written, and exporting is cleared in
        // both cases.
        if (uri != null && f != null) Sharing.exportTo(context, f, uri)
        exporting = null
    }
    // Remembered so the formatter is not rebuilt on every recomposition.
    val fmt = remember { SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.KOREA) }

    LazyColumn(modifier.fillMaxSize().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item { Text("보관함", style = MaterialTheme.typography.titleLarge) }
        if (files.isEmpty()) {
            item { Text("아직 생성된 오디오가 없습니다.", color = MaterialTheme.colorScheme.outline) }
        }
        // Keying by path keeps each row's identity when the order changes after a reload.
        items(files, key = { it.path }) { f ->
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
                    IconButton(onClick = { Player.toggle(f) }) {
                        Icon(if (playing == f.path) Icons.Filled.Stop else Icons.Filled.PlayArrow, "재생")
                    }
                    IconButton(onClick = { exporting = f; exportLauncher.launch(f.name) }) {
                        Icon(Icons.Filled.Download, "내보내기")
                    }
                    IconButton(onClick = { Sharing.share(context, f) }) {
                        Icon(Icons.Filled.Share, "공유")
                    }
                    // Stops playback first if this file is playing, then bumps refresh so the list
                    // reloads, since nothing else observes the deletion.
                    IconButton(onClick = { if (playing == f.path) Player.stop(); f.delete(); refresh++ }) {
                        Icon(Icons.Filled.Delete, "삭제")
                    }
                }
            }
        }
    }
}
