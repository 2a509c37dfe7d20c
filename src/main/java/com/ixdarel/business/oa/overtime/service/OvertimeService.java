/*
 * Service contract for overtime records; OvertimeServiceImpl passes each call on to OvertimeDao.
 */
package com.ixdarel.business.oa.overtime.service;

import com.ixdarel.business.oa.overtime.entity.Overtime;

import java.util.List;

public interface OvertimeService {
	public void saveOvertime(Overtime overtime);

	/**
	 * Returns every record, without paging.
	 */
	public List<Overtime> getAllOvertime();

	public void deleteById(Long id);

	public void update(Overtime overtime);

	public Overtime findOne(Long id);
}
