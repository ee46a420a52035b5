/*
 * Holds the suspended state of FacilityListVM.loadFacilityList. The public fields keep values
 * across suspensions, and label records where to continue. On resume, invokeSuspend stores the
 * delivered result and calls loadFacilityList again with this object.
 */
package app.lambda;

import androidx.lifecycle.B_2;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.quarolor.facility.view.facility.vm.FacilityListVM", f = "FacilityListVM.kt", l = {49, 60, 75}, m = "loadFacilityList")
public final class LoadFacilityListContinuation extends ContinuationImpl {
    public B_2 state;
    public Object current;
    public List items;
    public boolean reachedEnd;
    public Object result;
    public int label;
    public final FacilityListVM viewModel;

    public LoadFacilityListContinuation(FacilityListVM viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumed call
        label |= 0x80000000;
        // Only this object carries state into the call, and the other arguments are passed as
        // null, null and false.
        return FacilityListVM.loadFacilityList(viewModel, null, null, false, this);
    }
}
