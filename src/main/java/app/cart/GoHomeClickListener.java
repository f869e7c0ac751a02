/*
 * Click handler that opens the UserHome activity from the cart fragment and finishes the hosting
 * activity, so Back does not return to the cart.
 */
package app.cart;

import android.content.Intent;
import android.view.View;

import com.talvaza.glibrary.user.memberdash.UserHome;

class GoHomeClickListener implements View.OnClickListener {
    final CartFragment cartFragment;

    GoHomeClickListener(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    @Override
    public void onClick(View v) {
        Intent n = new Intent(cartFragment.getActivity(), UserHome.class);
        cartFragment.startActivity(n);
        cartFragment.getActivity().finish();
    }
}
