package lib.app.common.emoji.util;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.EditText;

import com.cyrofen.base.entity.emoji.Emojicon;

/** Types an emoji (its text, such as "[微笑]") into an input at the cursor, or deletes before the cursor as the delete key does. */
public final class EmojiInserter {

    private EmojiInserter() {
    }

    public static void insert(EditText editText, Emojicon emoji) {
        if (editText == null || emoji == null || emoji.getValue() == null) {
            return;
        }
        Editable text = editText.getText();
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        text.replace(Math.min(start, end), Math.max(start, end), emoji.getValue());
    }

    public static void delete(EditText editText) {
        if (editText == null) {
            return;
        }
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
    }
}
