/*
 * Coroutine continuation for FeatureRepo.requestFeatureList. It holds the repository, the last
 * resumed value and a label. When resumed, invokeSuspend stores the value, sets the top bit of
 * label and calls requestFeatureList again with itself as the continuation, so the call carries on
 * with this saved state.
 */
package app.feature;

import com.pelvivio.link.common.features.FeatureRepo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(l = 21, c = "com.pelvivio.link.common.features.FeatureRepo", m = "requestFeatureList", f = "FeatureRepo.kt")
public final class RequestFeatureListContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FeatureRepo featureRepo;

    public RequestFeatureListContinuation(FeatureRepo featureRepo, ContinuationImpl continuation) {
        super(continuation);
        this.featureRepo = featureRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.featureRepo.requestFeatureList(this);
    }
}
