package app.paging.binding;

import androidx.databinding.ViewDataBinding;

import app.paging.PagingAdapter;

/**
 * 关联DataBinding类的PagingAdapter抽象类
 *
 * @param <T> 数据源对象类型
 * @param <DB> 关联的DataBinding类
 */
public abstract class DataBindingPageAdapter<T, DB extends ViewDataBinding> extends PagingAdapter<T> {

    /**
     * Both superclass arguments are passed as null. DB only constrains the binding type for
     * subclasses; this class holds no binding.
     */
    protected DataBindingPageAdapter() {
        super(null, null);
    }
}
