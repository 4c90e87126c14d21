package kll.dod.rtk.libs.adsbase.bridge.core.command;

import android.content.Context;

/** Where a command runs: gives the context and keeps what the handler hands back. */
public interface CommandHost {

    Context getContext();

    void putExtra(int key, Object value);
}
