/*
 * Updates the saved cart in AppPreferences: it loads the list, either adds to the first entry with
 * the same product id or appends a new entry, and writes the whole list back.
 */
package com.jalvadex.api;

import android.content.Context;

import com.jalvadex.classes.AppPreferences;
import com.jalvadex.models.LocalSavedCart;

import java.util.ArrayList;

public class CartHelper {

    /** Adds the quantity to the saved cart; a product already there gets its quantity raised. */
    public static void addToCart(Context context, String productId, String quantity) {
        ArrayList<LocalSavedCart> cart = AppPreferences.getCart(context);
        boolean found = false;
        for (LocalSavedCart item : cart) {
            if (item.getProduct_id().equals(productId)) {
                // E.g. saved "2" plus "3" saves "5"; a non-numeric quantity throws here and
                // nothing is saved.
                int total = Integer.parseInt(item.getProduct_quantity()) + Integer.parseInt(quantity);
                item.setProduct_quantity(Integer.toString(total));
                found = true;
                break;
            }
        }
        if (!found) {
            cart.add(new LocalSavedCart(productId, quantity));
        }
        AppPreferences.saveCart(context, cart);
    }
}
