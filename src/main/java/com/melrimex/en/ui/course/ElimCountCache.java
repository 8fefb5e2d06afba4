/*
 * Keeps one process-wide map from contract number to its lesson counts (total, eliminated,
 * remaining). saveElimCount replaces that contract's entry and posts an ElimCountChangeEvent on
 * the default EventBus, so subscribers can re-read the counts through getByContractNo.
 */
package com.melrimex.en.ui.course;

import com.melrimex.en.model.ElimCountChangeEvent;
import com.melrimex.en.model.ElimCountModel;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

//按合同号缓存（总数，已消课，未消课）的数量
public class ElimCountCache {
    public static final ElimCountCache INSTANCE = new ElimCountCache();
    private Map<String, ElimCountModel> elimCounts = new HashMap<>();
    
    public ElimCountModel getByContractNo(String contractNo){
        return elimCounts.get(contractNo);
    }
    
    public void saveElimCount(ElimCountModel model){
        elimCounts.put(model.getContractNo(), model);
        EventBus.getDefault().post(new ElimCountChangeEvent());
    }
}
