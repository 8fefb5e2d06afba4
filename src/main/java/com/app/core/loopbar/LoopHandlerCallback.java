/*
 * Runs one loop tick. While the owner is running, it advances currentPage, wraps to 0 after the
 * last page, shows that page and queues the next tick four seconds later.
 */
package com.app.core.loopbar;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

class LoopHandlerCallback implements Handler.Callback
{
    final LoopBarView owner;

    LoopHandlerCallback(LoopBarView owner)
    {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(@NonNull Message msg)
    {
        // A tick that arrives after the loop stopped ends the chain without rescheduling.
        if (!owner.isRun) {
            return true;
        }
        owner.currentPage++;
        if (owner.currentPage >= owner.pageList.size()) {
            owner.currentPage = 0;
        }
        owner.setCurrentItem(owner.currentPage);
        owner.mHandler.sendEmptyMessageDelayed(0, 4000);
        return true;
    }
}
