/*
 * Process-wide store of the latest ElimCountModel per contract number. A change replaces that
 * contract's entry and posts an empty ElimCountChangeEvent, so subscribers re-read through
 * getData, which returns null for unknown contracts.
 */
package com.melrimex.en.ui.course;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ElimCountCenter {
    public static final ElimCountCenter INSTANCE = new ElimCountCenter();

    private Map<String, ElimCountModel> dataMap = new HashMap<>();

    public void changeCount(ElimCountModel model){
        dataMap.put(model.getContractNo(), model);

        EventBus.getDefault().post(new ElimCountChangeEvent());
    }

    public ElimCountModel getData(String contractNo){
        return dataMap.get(contractNo);
    }
}
