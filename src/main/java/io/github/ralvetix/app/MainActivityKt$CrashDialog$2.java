/*
 * The crash dialog's "내용 복사" (through ScreenActionThunk): the report goes to the clipboard.
 */
package io.github.ralvetix.app;

import android.content.Context;
import android.widget.Toast;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;
import java.util.Collections;
import kotlin.Unit;

public final class MainActivityKt$CrashDialog$2 {
    private MainActivityKt$CrashDialog$2() {
    }

    public static Unit copyReport(ClipboardManager clipboard, CrashReport.Report report, Context context) {
        clipboard.setText(new AnnotatedString(report.getText(), Collections.emptyList(), Collections.emptyList()));
        Toast.makeText(context, "복사했습니다", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
