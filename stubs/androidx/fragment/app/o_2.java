// Stand-in: androidx Fragment under the shrunk names the code uses (J onCreateView, P onResume, F the flag that
// onResume ran, k() getContext, g() getActivity); it hands on to the real Fragment.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class o_2 extends Fragment {
    public boolean F;

    public View J(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void P() {
        F = true;
    }

    public final Context k() {
        return getContext();
    }

    public final FragmentActivity g() {
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return J(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        P();
    }
}
