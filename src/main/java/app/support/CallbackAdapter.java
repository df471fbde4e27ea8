package app.support;

import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.gson.internal.n_2;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.RoomConnections;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.StartActivity;

import java.util.List;

import ads.AdManager;
import app.drawing.model.DrawingDataModel;
import app.nativead.NativeAdResult;
import app.onboarding.BoardingFragmentOne;
import app.onboarding.OnboardingStartFragment;
import app.onboarding.OnboardingStartThreeFragment;
import app.ui.binding.AdContentBinding;
import app.ui.binding.BoardingOneBinding;
import app.ui.binding.OnboardingBinding;
import app.ui.binding.TabHeaderBinding;
import binders.ViewBinder;
import builders.SerialDescriptors;
import collections.AbstractCollection;
import collections.CollectionExtensions;
import collections.EmptyList;
import core.Failure;
import core.NoWhenBranchMatchedException;
import core.Success;
import core.Unit;
import coroutines.CancellableContinuation;
import descriptors.ClassSerialDescriptor;
import descriptors.NoOpBuilder;
import descriptors.OpenPolymorphicKind;
import descriptors.SerialDescriptor;
import descriptors.SerialDescriptorBuilder;
import encoding.NodeVisitor;
import events.ViewEvent;
import functions.Function0;
import functions.Function1;
import handles.DisposableHandle;
import holders.ViewHolder;
import json.JsonNode;
import lang.ClassReference;
import lang.Lambda;
import lang.ObjectRef;
import lang.TypeReference;
import ranges.Delimiter;
import reflect.KType;
import reflect.KTypeProjection;
import reflect.KVariance;
import serialization.AnnotationHolder;
import serialization.EnumDescriptor;
import serialization.StringSerializer;
import serialization.ViewContext;
import serializers.KSerializer;
import serializers.PolymorphicSerializer;
import serializers.SerializationStrategy;
import serializers.TripleSerializer;
import text.StringUtils;
import util.HashUtils;

/**
 * One Function1 that dispatches on kind. The runtime type of target depends on kind, so pairing a
 * kind with the wrong target fails with ClassCastException at the first cast.
 */
public final class CallbackAdapter extends Lambda implements Function1 {

    public final int kind;
    public final java.lang.Object target;

    public CallbackAdapter(java.lang.Object target, int kind) {
        // Arity 1 matches the single-argument invoke below.
        super(1);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Formats element i as "name: serialName". Kind 19 reads a ClassSerialDescriptor's arrays
     * directly, so i outside the element range throws ArrayIndexOutOfBoundsException. Every other
     * kind treats target as an EnumDescriptor.
     */
    public final java.lang.String describeEntry(int i) {
        switch (this.kind) {
            case 19:
                ClassSerialDescriptor classSerialDescriptor = (ClassSerialDescriptor) this.target;
                return classSerialDescriptor.elementNames[i] + ": " + classSerialDescriptor.elementDescriptors[i].getSerialName();
            default:
                EnumDescriptor enumDescriptor = (EnumDescriptor) this.target;
                return enumDescriptor.elementNames[i] + ": " + enumDescriptor.elementDescriptor(i).getSerialName();
        }
    }

    /**
     * Kind 2 targets StartActivity, 3 BoardingFragmentOne, 4 OnboardingStartFragment, and any
     * other kind OnboardingStartThreeFragment. A non-null result fills the ad frame and shimmer. A
     * null result hides both with GONE (8).
     */
    public final void updateLoadingState(NativeAdResult nativeAdResult) {
        switch (this.kind) {
            case 2:
                if (nativeAdResult != null) {
                    AdManager adManager = AdManager.getInstance();
                    StartActivity startActivity = (StartActivity) this.target;
                    OnboardingBinding onboardingBinding = startActivity.binding;
                    if (onboardingBinding == null) {
                        // Execution never continues past an unset binding. If this call returns,
                        // throw null raises a NullPointerException.
                        n_2.o0("binding");
                        throw null;
                    }
                    FrameLayout frameLayout = (FrameLayout) onboardingBinding.layoutBottom;
                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ((AdContentBinding) onboardingBinding.pagerBinding).adAdvertiser;
                    adManager.getClass();
                    AdManager.populateNativeAd(startActivity, nativeAdResult, frameLayout, shimmerFrameLayout);
                    return;
                }
                OnboardingBinding onboardingBinding3 = ((StartActivity) this.target).binding;
                if (onboardingBinding3 == null) {
                    n_2.o0("binding");
                    throw null;
                }
                ((FrameLayout) onboardingBinding3.layoutBottom).setVisibility(8);
                // The binding is read and checked again before the shimmer is hidden, so both the
                // frame and the shimmer end up GONE.
                OnboardingBinding onboardingBinding4 = ((StartActivity) this.target).binding;
                if (onboardingBinding4 != null) {
                    ((ShimmerFrameLayout) ((AdContentBinding) onboardingBinding4.pagerBinding).adAdvertiser).setVisibility(8);
                    return;
                } else {
                    n_2.o0("binding");
                    throw null;
                }
            case 3:
                // Every result is logged, including null, before the branch runs.
                java.lang.StringBuilder sb = new java.lang.StringBuilder("==>");
                sb.append(nativeAdResult);
                Log.e("ONBORDING", sb.toString());
                if (nativeAdResult != null) {
                    BoardingFragmentOne boardingFragmentOne = (BoardingFragmentOne) this.target;
                    // The flag is set only when an ad arrived. On the null path it keeps its
                    // previous value.
                    boardingFragmentOne.animateEnabled = true;
                    AdManager adManager2 = AdManager.getInstance();
                    FragmentActivity requireActivity = boardingFragmentOne.getActivity();
                    BoardingOneBinding boardingOneBinding = boardingFragmentOne.binding;
                    if (boardingOneBinding == null) {
                        n_2.o0("binding");
                        throw null;
                    }
                    adManager2.getClass();
                    AdManager.populateNativeAd(requireActivity, nativeAdResult, boardingOneBinding.adFrame, (ShimmerFrameLayout) boardingOneBinding.adContent.adAdvertiser);
                    return;
                }
                BoardingOneBinding boardingOneBinding2 = ((BoardingFragmentOne) this.target).binding;
                if (boardingOneBinding2 == null) {
                    n_2.o0("binding");
                    throw null;
                }
                boardingOneBinding2.adFrame.setVisibility(8);
                BoardingOneBinding boardingOneBinding3 = ((BoardingFragmentOne) this.target).binding;
                if (boardingOneBinding3 != null) {
                    ((ShimmerFrameLayout) boardingOneBinding3.adContent.adAdvertiser).setVisibility(8);
                    return;
                } else {
                    n_2.o0("binding");
                    throw null;
                }
            case 4:
                if (nativeAdResult != null) {
                    OnboardingStartFragment onboardingStartFragment = (OnboardingStartFragment) this.target;
                    onboardingStartFragment.isReady = true;
                    AdManager adManager3 = AdManager.getInstance();
                    // requireActivity() throws IllegalStateException when the fragment is not
                    // attached.
                    FragmentActivity requireActivity2 = onboardingStartFragment.requireActivity();
                    TabHeaderBinding tabHeaderBinding = onboardingStartFragment.binding;
                    if (tabHeaderBinding == null) {
                        n_2.o0("binding");
                        throw null;
                    }
                    adManager3.getClass();
                    AdManager.populateNativeAd(requireActivity2, nativeAdResult, (FrameLayout) tabHeaderBinding.viewBody, (ShimmerFrameLayout) ((AdContentBinding) tabHeaderBinding.tabLayout).adAdvertiser);
                    return;
                }
                OnboardingStartFragment onboardingStartFragment2 = (OnboardingStartFragment) this.target;
                TabHeaderBinding tabHeaderBinding2 = onboardingStartFragment2.binding;
                if (tabHeaderBinding2 == null) {
                    n_2.o0("binding");
                    throw null;
                }
                ((FrameLayout) tabHeaderBinding2.viewBody).setVisibility(8);
                OnboardingStartFragment onboardingStartFragment3 = (OnboardingStartFragment) this.target;
                TabHeaderBinding tabHeaderBinding3 = onboardingStartFragment3.binding;
                if (tabHeaderBinding3 != null) {
                    ((ShimmerFrameLayout) ((AdContentBinding) tabHeaderBinding3.tabLayout).adAdvertiser).setVisibility(8);
                    return;
                } else {
                    n_2.o0("binding");
                    throw null;
                }
            default:
                if (nativeAdResult != null) {
                    OnboardingStartThreeFragment onboardingStartThreeFragment = (OnboardingStartThreeFragment) this.target;
                    onboardingStartThreeFragment.isReady = true;
                    AdManager adManager4 = AdManager.getInstance();
                    FragmentActivity activity = onboardingStartThreeFragment.getActivity();
                    BoardingOneBinding boardingOneBinding4 = onboardingStartThreeFragment.binding;
                    if (boardingOneBinding4 == null) {
                        n_2.o0("binding");
                        throw null;
                    }
                    adManager4.getClass();
                    AdManager.populateNativeAd(activity, nativeAdResult, boardingOneBinding4.adFrame, (ShimmerFrameLayout) boardingOneBinding4.adContent.adAdvertiser);
                    return;
                }
                OnboardingStartThreeFragment onboardingStartThreeFragment2 = (OnboardingStartThreeFragment) this.target;
                BoardingOneBinding boardingOneBinding5 = onboardingStartThreeFragment2.binding;
                if (boardingOneBinding5 == null) {
                    n_2.o0("binding");
                    throw null;
                }
                boardingOneBinding5.adFrame.setVisibility(8);
                BoardingOneBinding boardingOneBinding6 = ((OnboardingStartThreeFragment) this.target).binding;
                if (boardingOneBinding6 != null) {
                    ((ShimmerFrameLayout) boardingOneBinding6.adContent.adAdvertiser).setVisibility(8);
                    return;
                } else {
                    n_2.o0("binding");
                    throw null;
                }
        }
    }

    /**
     * Kind 17 copies annotations from the first serializer, 18 builds a polymorphic descriptor, 20
     * copies an AnnotationHolder's list, and any other kind builds a three-element class
     * descriptor.
     */
    public final void buildDescriptor(SerialDescriptorBuilder serialDescriptorBuilder) {
        List list;
        switch (this.kind) {
            case 17:
                n_2.p(serialDescriptorBuilder, "$this$buildSerialDescriptor");
                TripleSerializer tripleSerializer = (TripleSerializer) this.target;
                SerializationStrategy serializationStrategy = tripleSerializer.first;
                SerialDescriptor descriptor;
                if (serializationStrategy != null && (descriptor = serializationStrategy.getDescriptor()) != null) {
                    list = descriptor.getAnnotations();
                } else {
                    list = null;
                }
                // If first is null, or it has no descriptor, the annotations become the empty list
                // and are never left null.
                serialDescriptorBuilder.annotations = list == null ? EmptyList.INSTANCE : list;
                return;
            case 18:
                n_2.p(serialDescriptorBuilder, "$this$buildSerialDescriptor");
                SerialDescriptorBuilder.element$default(serialDescriptorBuilder, "type", StringSerializer.DESCRIPTOR);
                PolymorphicSerializer polymorphicSerializer = (PolymorphicSerializer) this.target;
                // The name embeds the base class's simple name, so a base class Foo gives
                // "kotlinx.serialization.Polymorphic<Foo>".
                SerialDescriptorBuilder.element$default(serialDescriptorBuilder, "value", SerialDescriptors.build("kotlinx.serialization.Polymorphic<" + ((ClassReference) polymorphicSerializer.baseClass).getSimpleName() + '>', OpenPolymorphicKind.INSTANCE, new SerialDescriptor[0], NoOpBuilder.INSTANCE));
                List list4 = polymorphicSerializer.serializers;
                n_2.p(list4, "<set-?>");
                serialDescriptorBuilder.annotations = list4;
                return;
            case 20:
                n_2.p(serialDescriptorBuilder, "$this$buildSerialDescriptor");
                List list5 = ((AnnotationHolder) this.target).annotations;
                n_2.p(list5, "<set-?>");
                serialDescriptorBuilder.annotations = list5;
                return;
            default:
                n_2.p(serialDescriptorBuilder, "$this$buildClassSerialDescriptor");
                TripleSerializer tripleSerializer2 = (TripleSerializer) this.target;
                // Elements are indexed in the order they are added, so first, second and third
                // become indices 0, 1 and 2. Reordering these calls changes those indices.
                SerialDescriptorBuilder.element$default(serialDescriptorBuilder, "first", tripleSerializer2.first.getDescriptor());
                SerialDescriptorBuilder.element$default(serialDescriptorBuilder, "second", ((KSerializer) tripleSerializer2.second).getDescriptor());
                SerialDescriptorBuilder.element$default(serialDescriptorBuilder, "third", ((KSerializer) tripleSerializer2.third).getDescriptor());
                return;
        }
    }

    public final void visitNode(JsonNode node) {
        switch (this.kind) {
            case 23:
                n_2.p(node, "node");
                NodeVisitor nodeVisitor = (NodeVisitor) this.target;
                // The node is handed to the visitor under the last entry of its path.
                nodeVisitor.visitChild((java.lang.String) CollectionExtensions.last(nodeVisitor.path), node);
                return;
            default:
                n_2.p(node, "it");
                ((ObjectRef) this.target).element = node;
                return;
        }
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        // Kinds that run only for their side effect return Unit.
        java.lang.Object nativeAdResult = Unit.INSTANCE;
        int i = this.kind;
        java.lang.Object obj2 = this.target;
        switch (i) {
            case 0:
                invoke((java.lang.Throwable) obj);
                return nativeAdResult;
            case 1:
                int intValue = ((java.lang.Number) obj).intValue();
                RoomConnections roomConnections = (RoomConnections) obj2;
                AdContentBinding adContentBinding = roomConnections.binding;
                if (adContentBinding == null) {
                    n_2.o0("binding");
                    throw null;
                }
                ((LinearLayout) adContentBinding.contentLayout).setVisibility(intValue > 1 ? 0 : 8);
                return nativeAdResult;
            case 2:
                // Kinds 2 to 4 leave the switch and reach the updateLoadingState call at the end.
                // Kind 5 calls it directly, with the same effect.
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                updateLoadingState((NativeAdResult) obj);
                return nativeAdResult;
            case 6:
                Success success = (Success) obj;
                n_2.p(success, "it");
                return n_2.h(success.value, (DrawingDataModel) obj2);
            case 7:
                ViewEvent viewEvent = (ViewEvent) obj;
                n_2.r(viewEvent, "it");
                ViewBinder viewBinder = (ViewBinder) viewEvent;
                ViewHolder viewHolder = (ViewHolder) ((ViewContext) obj2).holder;
                viewBinder.bind(viewHolder);
                return nativeAdResult;
            case 8:
                // A collection that contains itself prints "(this Collection)" for that element
                // instead of recursing forever.
                if (obj != ((AbstractCollection) obj2)) {
                    return String.valueOf(obj);
                }
                return "(this Collection)";
            case 9:
                KTypeProjection kTypeProjection = (KTypeProjection) obj;
                n_2.p(kTypeProjection, "it");
                TypeReference typeReference3 = (TypeReference) obj2;
                typeReference3.getClass();
                // A null variance marks a star projection and prints "*".
                KVariance kVariance = kTypeProjection.variance;
                if (kVariance != null) {
                    KType kType = kTypeProjection.type;
                    TypeReference typeReference4 = kType instanceof TypeReference ? (TypeReference) kType : null;
                    java.lang.String m;
                    // The type falls back to String.valueOf when it is not a TypeReference or
                    // asString returns null.
                    if (typeReference4 == null || (m = typeReference4.asString(true)) == null) {
                        m = String.valueOf(kType);
                    }
                    // This relies on the enum order: ordinal 0 prints the bare type, 1 adds "in ",
                    // and 2 adds "out ", as in "out kotlin.String". Any other ordinal throws.
                    int ordinal = kVariance.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            m = "in ".concat(m);
                        } else if (ordinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        } else {
                            m = "out ".concat(m);
                        }
                    }
                    return m;
                }
                return "*";
            case 10:
                n_2.p(obj, "it");
                // The argument is not used. Each call re-runs the target function.
                return ((Function0) obj2).invoke();
            case 11:
                java.lang.String str = (java.lang.String) obj;
                n_2.p(str, "line");
                return HashUtils.appendLine(new java.lang.StringBuilder(), (java.lang.String) obj2, str);
            case 12:
                Delimiter delimiter = (Delimiter) obj;
                n_2.p(delimiter, "it");
                return StringUtils.splitBy((CharSequence) obj2, delimiter);
            case 13:
                invoke((java.lang.Throwable) obj);
                return nativeAdResult;
            case 14:
                java.lang.Throwable th = (java.lang.Throwable) obj;
                Function1 function1 = (Function1) obj2;
                java.lang.Object result;
                try {
                    // Anything thrown by the copier is caught below and not propagated. A null
                    // copy also ends up there, because getMessage is then called on null inside
                    // the try.
                    java.lang.Throwable th2 = (java.lang.Throwable) function1.invoke(th);
                    result = th2;
                    // only keep the copy when it carries the original message
                    if (!n_2.h(th.getMessage(), th2.getMessage()) && !n_2.h(th2.getMessage(), th.toString())) {
                        result = null;
                    }
                } catch (java.lang.Throwable th3) {
                    result = n_2.C(th3);
                }
                if (!(result instanceof Failure)) {
                    return (java.lang.Throwable) result;
                }
                return null;
            case 15:
                invoke((java.lang.Throwable) obj);
                return nativeAdResult;
            case 16:
                invoke((java.lang.Throwable) obj);
                return nativeAdResult;
            case 17:
                buildDescriptor((SerialDescriptorBuilder) obj);
                return nativeAdResult;
            case 18:
                buildDescriptor((SerialDescriptorBuilder) obj);
                return nativeAdResult;
            case 19:
                return describeEntry(((java.lang.Number) obj).intValue());
            case 20:
                buildDescriptor((SerialDescriptorBuilder) obj);
                return nativeAdResult;
            case 21:
                return describeEntry(((java.lang.Number) obj).intValue());
            case 22:
                buildDescriptor((SerialDescriptorBuilder) obj);
                return nativeAdResult;
            case 23:
                visitNode((JsonNode) obj);
                return nativeAdResult;
            case 24:
                visitNode((JsonNode) obj);
                return nativeAdResult;
            default:
                // The list's contents are not used. The same target serializer is returned for
                // every argument.
                n_2.p((List) obj, "it");
                return (KSerializer) obj2;
        }
        NativeAdResult nativeAdResult2 = (NativeAdResult) obj;
        updateLoadingState(nativeAdResult2);
        return nativeAdResult;
    }

    /**
     * Kind 0 releases a file entry, 13 resumes a continuation, 15 disposes a handle, and any other
     * kind cancels a token source. Only kind 0 looks at the throwable.
     */
    public final void invoke(java.lang.Throwable th) {
        int i = this.kind;
        java.lang.Object obj = this.target;
        switch (i) {
            case 0:
                // A failure is queued to messages only when there is one. A normal completion
                // passes null and skips this step.
                if (th != null) {
                    DataStoreHandle dataStoreHandle = (DataStoreHandle) obj;
                    dataStoreHandle.messages.offer(new DrawingPath(th));
                }
                java.lang.Object obj2 = DataStoreHandle.lock;
                DataStoreHandle dataStoreHandle2 = (DataStoreHandle) obj;
                // The path is removed from openFiles whether or not a failure occurred, so the
                // same file can be opened again. The shared lock guards the registry.
                synchronized (obj2) {
                    DataStoreHandle.openFiles.remove(dataStoreHandle2.getFile().getAbsolutePath());
                }
                return;
            case 13:
                ((CancellableContinuation) obj).resumeWith(Unit.INSTANCE);
                return;
            case 15:
                ((DisposableHandle) obj).dispose();
                return;
            default:
                ((CancellationTokenSource) obj).cancel();
                return;
        }
    }
}
