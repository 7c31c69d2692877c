/*
 * Single-method callback that passes the position of the clicked item.
 */
package prince.tv.proo.Model;

public interface OnItemClickListener {
    void onItemClick(int position);
}
