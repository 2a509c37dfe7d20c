/*
 * Forwards each overtime operation one-to-one to OvertimeDao, adding no checks or transaction
 * boundaries of its own.
 */
package com.ixdarel.business.oa.overtime.service;

import com.ixdarel.business.oa.overtime.dao.OvertimeDao;
import com.ixdarel.business.oa.overtime.entity.Overtime;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OvertimeServiceImpl implements OvertimeService {

	@Autowired
	OvertimeDao overtimeDao;

	/**
	 * 保存加班申请
	 */
	@Override
	public void saveOvertime(Overtime overtime) {
		overtimeDao.save(overtime);
	}

	@Override
	public List<Overtime> getAllOvertime() {
		return overtimeDao.findAll();
	}

	@Override
	public void deleteById(Long id) {
		overtimeDao.delete(id);
	}

	@Override
	public void update(Overtime overtime) {
		// saveAndFlush pushes the change to the database at once, unlike the plain save in
		// saveOvertime, which can wait for a later flush.
		overtimeDao.saveAndFlush(overtime);
	}

	@Override
	public Overtime findOne(Long id) {
		// Returns null when no row has this id.
		return overtimeDao.findOne(id);
	}

}
