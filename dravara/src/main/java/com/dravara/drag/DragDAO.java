/*
 * Data-access contract for Drag records: store, read all or by id, update, and return the newest
 * transaction time per axis-system flag.
 */
package com.dravara.drag;

import java.sql.Timestamp;
import java.util.List;

public interface DragDAO {
	
    public void insert(Drag drag);
    
    public List<Drag> getDrags();
    
    Drag getDrag(int dragid);

    void updateDrag(Drag drag);
    
    public Timestamp generateTransactionDate();
    
    public Timestamp generateTransactionDateStability();

}
