package org.torbevo.list.adapter;

/**
 * Older name of OnItemClickListener; an implementer can be given wherever an OnItemClickListener
 * is taken.
 */
public interface ItemClickListener extends OnItemClickListener {
}
