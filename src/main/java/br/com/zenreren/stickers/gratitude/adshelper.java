package br.com.zenreren.stickers.gratitude;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Ad consent. STAND-IN: no consent service is available in this build, so the consent status is
 * never known ("UNKNOWN"), no consent form exists, and showing or requesting consent completes at
 * once with false (no form was shown).
 */
public class adshelper extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public String _initialize(BA _ba) throws Exception {
        ba = _ba;
        return "";
    }

    public String _getconsentstatus() throws Exception {
        return "UNKNOWN";
    }

    public boolean _isconsentformavailable() throws Exception {
        return false;
    }

    public Common.ResumableSubWrapper _showconsent(boolean force) throws Exception {
        return noForm();
    }

    public Common.ResumableSubWrapper _requestconsent() throws Exception {
        return noForm();
    }

    private Common.ResumableSubWrapper noForm() throws Exception {
        ResumableSub_NoForm rsub = new ResumableSub_NoForm();
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /** Completes with false: no form was shown. */
    public static class ResumableSub_NoForm extends BA.ResumableSub {
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            state = -1;
            Common.ReturnFromResumableSub(this, false);
        }
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
