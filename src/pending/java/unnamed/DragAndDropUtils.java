/*
 * Delivers the data from a drag-and-drop event to a view's content receiver. Both methods first
 * request drag permissions from the activity. They then wrap the event's ClipData in a
 * content-info builder chosen by SDK level: a platform-backed builder from API 31, and a
 * field-filled legacy builder below that. The built object goes to
 * ViewContentHelper.receiveContent. The text variant first moves the cursor to the drop point, so
 * the content lands there.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class DragAndDropUtils {

    public static boolean handleDropOnTextView(
            @NonNull DragEvent dragEvent,
            @NonNull TextView textView,
            @NonNull Activity activity) {

        // The returned permissions object is not kept. The call comes before reading the clip so
        // that content URIs in it can be opened.
        activity.requestDragAndDropPermissions(dragEvent);

        int offsetForPosition = textView.getOffsetForPosition(dragEvent.getX(), dragEvent.getY());
        // The batch edit groups the cursor move with the inserted content. The finally block
        // closes it even if receiving throws.
        textView.beginBatchEdit();
        try {
            // Collapses the selection to the drop offset. The cast requires the TextView's text to
            // be Spannable.
            Selection.setSelection((Spannable) textView.getText(), offsetForPosition);
            ContentInfoBuilder builder;
            ClipData clipData = dragEvent.getClipData();
            if (Build.VERSION.SDK_INT >= 31) {
                builder = new LocaleFormatter(clipData, 3);
            } else {
                LegacyContentInfoBuilder compatBuilder = new LegacyContentInfoBuilder();
                compatBuilder.clip = clipData;
                compatBuilder.source = 3;
                builder = compatBuilder;
            }

            ViewContentHelper.receiveContent(textView, builder.build());
        } finally {
            textView.endBatchEdit();
        }

        // Reports the drop as handled whenever no exception escapes.
        return true;
    }

    public static boolean handleDropOnView(
            @NonNull DragEvent dragEvent, @NonNull View view, @NonNull Activity activity) {
        activity.requestDragAndDropPermissions(dragEvent);

        ContentInfoBuilder builder;
        ClipData clipData = dragEvent.getClipData();
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new LocaleFormatter(clipData, 3);
        } else {
            LegacyContentInfoBuilder compatBuilder = new LegacyContentInfoBuilder();
            compatBuilder.clip = clipData;
            compatBuilder.source = 3;
            builder = compatBuilder;
        }

        ViewContentHelper.receiveContent(view, builder.build());

        return true;
    }
}
