/*
 * Receives the elimination lesson list for ElimLessonTableFrag and pads every course's lesson list
 * to a multiple of four cells. It keeps only the first returned model as frag.data and feeds that
 * model's course list to the list wrapper. It then records the contract's total, eliminated and
 * remaining counts in ElimCountCache, which broadcasts the change.
 */
package com.melrimex.en.ui.course;

import com.melrimex.en.model.ElimCountModel;
import com.melrimex.en.model.OriginCourseLessonVO;
import com.melrimex.en.model.OriginCourseModel;
import com.melrimex.en.model.OriginCourseVOModel;

import java.util.List;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

/**
 * 已消课和未消课
 */
class ElimLessonListCallback extends ResultCallback<List<OriginCourseModel>> {
    final ElimLessonTableFrag frag;
    /**
     * Passed unchanged to setData on success and to showError on failure.
     */
    final boolean loadMore;

    ElimLessonListCallback(ElimLessonTableFrag frag, boolean loadMore) {
        this.frag = frag;
        this.loadMore = loadMore;
    }

    @Override
    public void onResult(HttpRequest request, boolean isOk, HttpError error, List<OriginCourseModel> data) {
        if (isOk) {
            //最后一行不足四个时显示空格子，这里用空课次补全
            int col = 4;
            for (int i = 0; i < CoreUtils.collectionSize(data); i++) {
                OriginCourseModel originCourseModel = data.get(i);
                for (int j = 0; j < CoreUtils.collectionSize(originCourseModel.getOriginCourseVOList()); j++) {
                    List<OriginCourseLessonVO> items = ((OriginCourseVOModel) originCourseModel.getOriginCourseVOList().get(j)).getOriginCourseLessonVOList();
                    int size = CoreUtils.collectionSize(items);
                    // Example: 9 lessons give spare 1 and pad 3, ending at 12. 8 lessons, or an
                    // empty list, get no padding. The lists are extended in place.
                    int spare = size % col;
                    if(spare != 0){
                        int pad = col - spare;
                        for(int co=0; co<pad; co++){
                            items.add(new OriginCourseLessonVO());
                        }
                    }
                }
            }

            // Only the first element is used. When firstOf yields null, the list passed on is null
            // and all three counts are saved as 0.
            frag.data = CoreUtils.firstOf(data);
            List<OriginCourseVOModel> list = frag.data == null ? null : frag.data.getOriginCourseVOList();
            frag.listDataWrapper.setData(list, loadMore);

            String contractNo = frag.getArguments().getString("contractNo");
            ElimCountModel count = new ElimCountModel();
            count.setContractNo(contractNo);
            count.setTotal(frag.data == null ? 0 : frag.data.getTotalCount());
            count.setElim(frag.data == null ? 0 : frag.data.getElimCount());
            // Remaining is derived, so total 20 and eliminated 7 give 13.
            count.setRemain(count.getTotal() - count.getElim());
            ElimCountCache.INSTANCE.saveElimCount(count);
        } else {
            String msg = CoreUtils.toStringOr(error.message, "加载失败");
            frag.listDataWrapper.showError(loadMore, msg);
        }
    }
}
