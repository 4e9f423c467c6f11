package refreshlistener;

import android.content.Context;

import refreshapi.RefreshContainer;
import refreshapi.RefreshHeaderView;

/** Makes the refresh header for each pull-to-refresh layout that has none of its own. */
public interface HeaderCreator {

    RefreshHeaderView createHeader(Context context, RefreshContainer layout);
}
