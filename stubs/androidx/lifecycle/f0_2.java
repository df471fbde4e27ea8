// Stand-in: minified name of androidx.lifecycle.MutableLiveData. It is a MutableLiveData and adds the minified
// names the decompiled code calls, each handed on to the real member: d(owner, observer) = observe,
// e(value) = postValue, f(value) = setValue.
package androidx.lifecycle;

public class f0_2 extends MutableLiveData<Object> {
    public f0_2() {
        super();
    }

    /** LiveData.observe */
    public void d(LifecycleOwner owner, Observer<Object> observer) {
        observe(owner, observer);
    }

    /** MutableLiveData.postValue */
    public void e(Object value) {
        postValue(value);
    }

    /** MutableLiveData.setValue */
    public void f(Object value) {
        setValue(value);
    }
}
