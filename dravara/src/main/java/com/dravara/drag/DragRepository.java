/*
 * Service-level contract for Drag records, mirroring DragDAO: the controller calls these methods
 * and DragRepositoryImpl passes each call on to the DAO.
 */
package com.dravara.drag;

import java.sql.Timestamp;
import java.util.List;

public interface DragRepository {
	
    public void insert(Drag drag);
    
    public List<Drag> getDrags();
    
    Drag getDrag(int dragid);

    void updateDrag(Drag drag);
    
    public Timestamp generateTransactionDate();
    
    public Timestamp generateTransactionDateStability();
    
    
}
