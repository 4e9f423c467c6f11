package helper;

import android.view.View;

/**
 * Binds a post's like button: a tap on it goes to the screen's like handler.
 */
public class EditorHelper {
    /** The post's like state as loaded (0: not liked). */
    public int likeStatus;
    /** The action the next tap sends: 2 like, 3 take the like back. */
    public int likeType;

    public interface LikeClickListener {
        void onClick();
    }

    public void bind(View likeButton, final LikeClickListener listener) {
        likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        });
    }
}
