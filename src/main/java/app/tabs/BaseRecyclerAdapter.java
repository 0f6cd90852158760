/*
 * Base for RecyclerView adapters that inflate one layout per view type and build each holder by
 * reflection from the holder type named in the subclass's generic signature. onCreateViewHolder
 * first sets the shared inflater, image loader and context. It then resolves the layout (a
 * per-type override or the default), inflates it, finds and constructs the holder class, and falls
 * back to a plain ViewHolder if that fails. Binding, view types and counts go through overridable
 * hooks (bindItem, getItemLayout, getDataCount) that do nothing or return defaults. The image
 * helpers pass a holder's image views, looked up by id, to the image loader.
 */
package app.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.presenter2.ImageLoadPresenter;

/**
 * K is the holder type that createHolder tries to construct; it is read back from the subclass's
 * type argument at runtime.
 */
public abstract class BaseRecyclerAdapter<K extends ViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * These three fields are null until the first onCreateViewHolder and are replaced on every
     * later call; inflateItemView and the load helpers use them unchecked, so they only work once
     * a holder has been created.
     */
    public LayoutInflater inflater;
    public ImageLoadPresenter imageLoader;
    public Context context;


    @Override
    public K onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
        // Set before createHolderAt runs, because inflateItemView reads the inflater.
        inflater = LayoutInflater.from(paramViewGroup.getContext());
        imageLoader = new ImageLoadPresenter();
        this.context = paramViewGroup.getContext();
        // paramInt is the view type from getItemViewType, which by default is the layout id
        // itself.
        K holder = (K) createHolderAt(paramViewGroup, paramInt);
        // The holder is linked to this adapter before the subclass hook runs, so
        // onViewHolderCreated sees a fully set-up holder.
        holder.setAdapter(this);
        onViewHolderCreated(holder);
        return holder;
    }


    public View inflateItemView(int layoutId, ViewGroup parent) {
        // attachToRoot is false: the parent only supplies layout params, because RecyclerView adds
        // the row itself.
        return inflater.inflate(layoutId, parent, false);
    }


    public int resolveLayoutRes(int viewType) {
        // Only a positive override is used; the default -1, or 0, falls back to getLayoutRes.
        int selected = getLayoutOverride(viewType);
        if (selected > 0) {
            return selected;
        } else {
            return getLayoutRes();
        }
    }

    public void loadImage(String paramString, ImageView paramImageView) {
        // A null image view is skipped, so the holder-based helpers below do nothing when no view
        // matches the id.
        if (paramImageView != null)
            imageLoader.loadImageUncached(paramString, paramImageView);
    }

    public void loadImageWithPlaceholder(String paramString, ImageView paramImageView, int paramInt) {
        if (paramImageView != null)
            imageLoader.loadImageNoCallback(paramString, paramImageView, paramInt);
    }

    public void loadImageWithOptions(String paramString, ImageView paramImageView, int paramInt) {
        if (paramImageView != null)
            imageLoader.loadImage(paramString, paramImageView, paramInt);
    }

    public void loadImageAt(ViewHolder paramViewHolder, int paramInt, String paramString) {
        loadImage(paramString, paramViewHolder.getImageView(paramInt));
    }

    public void loadImageAtWithPlaceholder(ViewHolder paramViewHolder, int paramInt1, String paramString, int paramInt2) {
        loadImageWithPlaceholder(paramString, paramViewHolder.getImageView(paramInt1), paramInt2);
    }

    public void loadImageAtWithOptions(ViewHolder paramViewHolder, int paramInt1, String paramString, int paramInt2) {
        loadImageWithOptions(paramString, paramViewHolder.getImageView(paramInt1), paramInt2);
    }

    public K inflateHolder(ViewGroup parent, int layoutId) {
        View itemView = inflateItemView(layoutId, parent);

        return createHolder(itemView);
    }

    public K createHolderAt(ViewGroup parent, int viewType) {
        int layoutId = resolveLayoutRes(viewType);
        return inflateHolder(parent, layoutId);
    }

    public K createHolder(View itemView) {
        K holder = null;


        // Walk up the adapter hierarchy until a holder type argument is found
        Class<? extends BaseRecyclerAdapter> clazz = this.getClass();
        Class<K> cls = null;
        // Example: Sub extends Foo, and Foo extends BaseRecyclerAdapter<MyHolder>. Sub's generic
        // superclass is the plain class Foo, so the first pass gives null and the second pass, on
        // Foo, gives MyHolder. Above this class the argument is the type variable K, which matches
        // neither branch, and the walk ends when getSuperclass returns null.
        while (cls == null && clazz != null) {
            cls = findViewHolderClass(clazz);
            clazz = (Class<? extends BaseRecyclerAdapter>) clazz.getSuperclass();
        }


        // This covers two cases: no holder type was found, or reflection failed below. Either way
        // a plain ViewHolder is used, so this method never returns null.
        if (cls == null) {
            holder = (K) new ViewHolder(itemView);
        } else {
            holder = instantiateHolder(cls, itemView);
        }
        if (holder == null) {

            holder = (K) new ViewHolder(itemView);

        }
        return holder;
    }

    public final K instantiateHolder(Class<? extends K> holderType, View itemView) {
        K holder = null;
        try {
            Constructor<? extends K> constructor;
            // The constructor of a non-static inner class takes the enclosing instance as its
            // first parameter.
            if (holderType.isMemberClass() &&
                    !Modifier.isStatic(holderType.getModifiers())) {

                // The lookup uses this adapter's runtime class, so it only matches a holder
                // declared directly inside that class; otherwise NoSuchMethodException is caught
                // and null is returned.
                constructor = holderType.getDeclaredConstructor(getClass(),View.class);

                // Allows non-public holder constructors to be called.
                constructor.setAccessible(true);

                holder = constructor.newInstance(this, itemView);
            } else {

                constructor = holderType.getDeclaredConstructor(View.class);

                constructor.setAccessible(true);

                holder = constructor.newInstance(itemView);
            }
        } catch (NoSuchMethodException e) {
            // Each reflection failure is printed and leaves holder null, which createHolder
            // replaces with a plain ViewHolder.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return holder;
    }


    @SuppressWarnings("unchecked")
    public final Class<K> findViewHolderClass(Class<?> adapterClass) {

        // Only a parameterized superclass carries type arguments; a plain class gives null.
        Type baseType = adapterClass.getGenericSuperclass();
        if (baseType instanceof ParameterizedType) {
            ParameterizedType superType = (ParameterizedType) baseType;
            // The first argument that is a ViewHolder type is returned; a generic holder such as
            // MyHolder<T> counts by its raw class.
            for (Type type : superType.getActualTypeArguments()) {
                // Check first if the type is a simple class. If it is and inherits from ViewHolder, return it
                if (type instanceof Class<?>) {

                    if (ViewHolder.class.isAssignableFrom((Class<?>) type)) {

                        return (Class<K>) type;
                    }
                } else if (type instanceof ParameterizedType) {

                    Type rawType = ((ParameterizedType) type).getRawType();

                    if (rawType instanceof Class<?> &&
                            ViewHolder.class.isAssignableFrom((Class<?>) rawType)) {

                        return (Class<K>) rawType;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(K paramViewHolder, int paramInt) {
        bindItem(paramViewHolder, paramInt);
    }

    /**
     * Adapters that override onBindViewHolder themselves leave this unused.
     */
    public void bindItem(K paramViewHolder, int paramInt) {
    }

    public abstract int getLayoutRes();

    public int getLayoutOverride(int viewType) {
        return -1;
    }

    /**
     * The view type of a row: the one layout by default; adapters with several return a type or
     * the layout id itself, which resolveLayoutRes turns into the layout to inflate.
     */
    public int getItemLayout(int position) {
        return getLayoutRes();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the layout id by default, which is the value onCreateViewHolder then
        // passes to resolveLayoutRes.
        return getItemLayout(position);
    }

    /**
     * The number of rows, for adapters that don't override getItemCount themselves.
     */
    public int getDataCount() {
        return 0;
    }

    /**
     * Rows above the data; this adapter adds none.
     */
    public int getHeaderCount() {
        return 0;
    }

    @Override
    public int getItemCount() {
        // Subclasses override either getDataCount or, as ButtonListAdapter does, getItemCount
        // itself; with neither, the list shows no rows.
        return getDataCount();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void updateItem(int position) {
        notifyItemChanged(position);
    }

    /**
     * The list's page is gone: its image loader is released.
     */
    public void onDestroy() {
        if (imageLoader != null) {
            imageLoader.onDestroy();
        }
    }

    public void onViewHolderCreated(K holder) {

    }

    public void setItemVisible(ViewHolder viewHolder, boolean isShow) {
        // The cast expects the row to hold RecyclerView layout params, meaning it has been laid
        // out by a RecyclerView.
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();

        if (isShow) {
            // Showing a row sets wrap height and full width, not the size the layout file
            // declared.
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            param.width = ViewGroup.LayoutParams.MATCH_PARENT;
            viewHolder.itemView.setVisibility(View.VISIBLE);
        } else {
            // A hidden row is set to GONE and its size is also set to zero.
            viewHolder.itemView.setVisibility(View.GONE);
            param.height = 0;
            param.width = 0;
        }
        // Assigning the params again makes the view apply the changed size.
        viewHolder.itemView.setLayoutParams(param);
    }


    public final String getString2(int id) {
        String str = "";
        // Returns an empty string before the first holder has set context.
        if (context != null) {
            str = context.getString(id);
        }
        return str;
    }
}
