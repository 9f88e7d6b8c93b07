/*
 * Adapts a click listener to an RxJava Consumer: every accepted value is ignored and becomes an
 * onClick call on the view given at construction.
 */
package app.click;

import android.view.View;

import io.reactivex.functions.Consumer;

public final class ClickForwarder
    implements Consumer<Object>
{

    public ClickForwarder( View.OnClickListener listener, View view )
    {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void accept( Object obj )
    {
        listener.onClick(view);
    }

    public final View.OnClickListener listener;
    public final View view;
}
