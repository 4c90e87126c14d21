package kll.dod.rtk.libs.adsbase.bridge.core.command;

/** Whoever sends a command to a handler. */
public interface CommandCaller {
}
