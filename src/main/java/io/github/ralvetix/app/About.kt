@file:JvmName("AboutScreenKt")

package io.github.ralvetix.app

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/** The About tab: the app and feature cards, the HQ decoder's download, temporary-file cleanup and the licences. */
@Suppress("UNCHECKED_CAST")
@Composable
fun AboutScreen(modifier: Modifier) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val hq by AppGraph.INSTANCE.models.hqState.collectAsState()
    val job by AppGraph.INSTANCE.jobs.state.collectAsState()
    val cleaned = remember { mutableStateOf<String?>(null) }
    val licensesVisible = remember { mutableStateOf(false) }
    val pieces = `ComposableSingletons$AboutScreenKt`.INSTANCE
    val download = pieces.`getLambda$1718533876$app_liteRelease`() as @Composable RowScope.() -> Unit
    Column(
        modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Card(Modifier.fillMaxWidth(), content = pieces.`getLambda$39292687$app_liteRelease`() as @Composable ColumnScope.() -> Unit)
        Card(Modifier.fillMaxWidth(), content = pieces.`getLambda$_1579295225$app_liteRelease`() as @Composable ColumnScope.() -> Unit)
        Text("고품질(HQ) 디코더", style = MaterialTheme.typography.titleSmall)
        when (val state = hq) {
            ModelManager.State.Ready -> Text("설치됨: 합성 설정에서 HQ 디코더를 켤 수 있습니다.")
            is ModelManager.State.Working -> {
                LinearProgressIndicator(progress = { `AboutScreenKt$AboutScreen$1$2`.progressOf(state) }, modifier = Modifier.fillMaxWidth())
                Text("내려받는 중… ${(`AboutScreenKt$AboutScreen$1$2`.progressOf(state) * 100).toInt()}%")
            }
            else -> {
                if (state is ModelManager.State.Failed) Text("내려받지 못했습니다: ${state.message}", color = MaterialTheme.colorScheme.error)
                OutlinedButton(onClick = { `AboutScreenKt$AboutScreen$1$2`.startHqInstall(scope) }, content = download)
            }
        }
        // A running job still writes its chunk cache, so the cleanup waits for it.
        OutlinedButton(
            onClick = { clearTempFilesAndReport(context, cleaned) },
            enabled = job !is JobState.Preparing && job !is JobState.Running,
            content = pieces.`getLambda$_1263152369$app_liteRelease`() as @Composable RowScope.() -> Unit,
        )
        cleaned.value?.let { Text(it) }
        TextButton(onClick = { toggleLicensesVisible(licensesVisible) }) {
            Text(if (licensesVisible.value) "오픈소스 라이선스 숨기기" else "오픈소스 라이선스 보기")
        }
        if (licensesVisible.value) Text(LICENSES, style = MaterialTheme.typography.bodySmall)
    }
}

private const val LICENSES = "Jetpack Compose, AndroidX: Apache License 2.0\n" +
    "Kotlin, kotlinx.coroutines: Apache License 2.0\n" +
    "ONNX Runtime: MIT License\n" +
    "Chatterbox Multilingual: MIT License"

/** Restart entry that the lambda class LayoutContentFunction calls. */
@Composable
fun recomposeAboutScreen(modifier: Modifier, changed: Int): Any {
    AboutScreen(modifier)
    return Unit
}

fun toggleLicensesVisible(visible: MutableState<Boolean>): Any {
    visible.value = !visible.value
    return Unit
}

/**
 * Deletes the temporary files: the chunk caches of unfinished jobs (AppGraph.jobCacheDir) and the
 * app's cache folder (previews and their job caches), then tells in result how much it freed.
 */
fun clearTempFilesAndReport(context: Context, result: MutableState<String?>): Any {
    var count = 0
    var bytes = 0L
    for (dir in listOf(AppGraph.INSTANCE.jobCacheDir, context.cacheDir)) {
        dir.listFiles()?.forEach { top ->
            top.walkBottomUp().forEach { f ->
                // Folders are deleted too (after their files) but only files are counted.
                val size = if (f.isFile) f.length() else -1L
                if (f.delete() && size >= 0) {
                    count++
                    bytes += size
                }
            }
        }
    }
    result.value = if (count == 0) "정리할 임시 파일이 없습니다." else "임시 파일 ${count}개(%.1f MB)를 정리했습니다.".format(bytes / 1_000_000.0)
    return Unit
}

/** The HQ decoder's handlers, under the names that the lambda classes StateThunk and WorkingStateThunk call. */
object `AboutScreenKt$AboutScreen$1$2` {
    /** Downloads s3gen_hq.onnx; ModelManager.hqState tells the progress. */
    @JvmStatic
    fun startHqInstall(scope: CoroutineScope) = scope.launch(Dispatchers.IO) { AppGraph.INSTANCE.models.installHq() }

    @JvmStatic
    fun progressOf(working: ModelManager.State.Working): Float = working.progress
}
