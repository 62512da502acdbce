/*
 * Passes each repository call straight to the DragDAO bean named dragDao, adding no logic of its
 * own. Records, nulls and exceptions come back exactly as the DAO produces them. The DAO arrives
 * through the qualified setter and must be set before any method is called. Behaviour changes
 * therefore belong in DragJdbcDAOImpl or in the controller.
 */
package com.dravara.drag;

import java.sql.Timestamp;
import java.util.List;

import javax.annotation.ManagedBean;
import javax.faces.bean.SessionScoped;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
@ManagedBean("dragRepository")
@SessionScoped
public class DragRepositoryImpl implements DragRepository{

    private DragDAO dragdao;
    
    @Autowired
    @Qualifier(value="dragDao")
    public void setDragdao(DragDAO dragdao) {
        this.dragdao = dragdao;
    }

    @Override
    public void insert(Drag drag) {
        dragdao.insert(drag);
    }   
    
    @Override
    public List<Drag> getDrags() {
    	return dragdao.getDrags();
    }
    
    @Override
    public Drag getDrag(int dragid) {
    	return dragdao.getDrag(dragid);
    }
    
    @Override
    public void updateDrag(Drag drag) {
        dragdao.updateDrag(drag);
    }
    
    @Override
    public Timestamp generateTransactionDate() {
    	return dragdao.generateTransactionDate();
    }
    
    @Override
    public Timestamp generateTransactionDateStability() {
    	return dragdao.generateTransactionDateStability();
    }
    
}
