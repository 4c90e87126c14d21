package kll.dod.rtk.libs.adsbase.bridge.core.command;

import kll.dod.rtk.libs.adsbase.bridge.core.result.CommandResult;

import org.json.JSONObject;

/** A command without arguments. */
public abstract class BasicCommand {

    protected abstract JSONObject buildDeviceInfo(CommandHost host, CommandCaller caller);

    public JSONObject call(CommandHost host, CommandCaller caller) {
        return buildDeviceInfo(host, caller);
    }

    protected JSONObject createResult(int code) {
        return new CommandResult(code).toJson();
    }
}
