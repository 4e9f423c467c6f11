package com.pelmevex.app130937.wedgit.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * The reward dialog of the WAP thread page. The page holds one, but the first commit shows none:
 * a reward goes through RewardActivity (RewardClickEvent).
 */
public class RewardDialog extends DialogFragment {
}
