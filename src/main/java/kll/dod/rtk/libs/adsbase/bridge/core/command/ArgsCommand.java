package kll.dod.rtk.libs.adsbase.bridge.core.command;

import kll.dod.rtk.libs.adsbase.bridge.core.result.CommandResult;

import org.json.JSONObject;

/** A command taking JSON arguments; an interceptor may answer some of them instead. */
public abstract class ArgsCommand {

    public interface Interceptor {
        CommandResult intercept(int type, int action, int mode, CommandHost host, CommandCaller caller, JSONObject params);
    }

    public Interceptor interceptor;

    protected abstract JSONObject execute(CommandHost host, CommandCaller caller, JSONObject params);

    public JSONObject call(CommandHost host, CommandCaller caller, JSONObject params) {
        return execute(host, caller, params);
    }

    protected JSONObject createResult(int code) {
        return new CommandResult(code).toJson();
    }
}
