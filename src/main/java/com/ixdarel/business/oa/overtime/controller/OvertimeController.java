/*
 * Serves the overtime pages and JSON endpoints under /support/overtime. View methods return
 * template names, and only the record id goes into the model for the info and update pages. Data
 * methods read and write Overtime records. Adding, updating, deleting and fetching one record go
 * through OvertimeService, while the paged list reads OvertimeDao directly. Each write answers
 * with an empty CommonResp once the service call returns.
 */
package com.ixdarel.business.oa.overtime.controller;

import com.ixdarel.business.oa.overtime.dao.OvertimeDao;
import com.ixdarel.business.oa.overtime.entity.Overtime;
import com.ixdarel.business.oa.overtime.service.OvertimeService;
import com.ixdarel.common.model.PageModel;
import com.ixdarel.common.resp.CommonResp;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 加班Controller
 */
@Controller
@RequestMapping(value = "/support/overtime")
public class OvertimeController {
	@Autowired
	private OvertimeService overtimeService;
	@Autowired
	private OvertimeDao overtimeDao;

	/**
	 * 跳转加班申请页面
	 * 
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/apply", method = RequestMethod.GET)
	public String toApply() throws Exception {
		return "business/overtime/appovertime";
	}

	/**
	 * 打开申请模板入口
	 * 
	 * @param overtimeId
	 * @param modelMap
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/{overtimeId}/overtimeinfo", method = RequestMethod.GET)
	public String getOneOvertime(@PathVariable Long overtimeId, ModelMap modelMap) throws Exception {
		System.out.println(overtimeId + "ID");
		// Only the id goes into the model, not the record itself.
		modelMap.addAttribute("overtimeId", overtimeId);
		return "business/overtime/overtimeinfomation";
	}

	/**
	 * 跳转更新加班申请页面
	 * 
	 * @param id
	 * @param modelMap
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/updates/{id}", method = RequestMethod.GET)
	public String toUpdate(@PathVariable Long id, ModelMap modelMap) throws Exception {

		modelMap.addAttribute("overtimeId", id);

		return "business/overtime/update_overtime";
	}

	/**
	 * 跳转加班申请列表
	 * 
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/toList", method = RequestMethod.GET)
	public String toList() throws Exception {
		return "business/overtime/overtimelist";
	}

	/**
	 * 申请加班
	 * 
	 * @param overtime
	 * @return
	 */
	@RequestMapping(value = "/add", method = RequestMethod.POST)
	@ResponseBody
	public CommonResp addOvertime(@RequestBody Overtime overtime) {
		CommonResp commonResp = new CommonResp();
		// The record is saved as sent, without @Valid; a body carrying an existing id goes through
		// save and so replaces that row.
		overtimeService.saveOvertime(overtime);
		return commonResp;
	}

	/**
	 * Get all overtime records, 10 per page
	 * 
	 * @param pageNum
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/overtime/allOvertime/{pageNum}", method = RequestMethod.GET)
	@ResponseBody
	public PageModel getAllOvertime(@PathVariable int pageNum) throws Exception {
		PageModel pageModel = new PageModel();

		// PageRequest pages are zero-based with 10 records each, so pageNum 0 gives records 1–10
		// and pageNum 2 gives records 21–30.
		Page<Overtime> pages = overtimeDao.findAll(new PageRequest(pageNum, 10));

		// With 25 records, totalPages is 3, and for pageNum 2 hasNextPage is false while
		// hasPrvPage is true.
		pageModel.setContent(pages.getContent());
		pageModel.setTotalPages(pages.getTotalPages());
		pageModel.setHasNextPage(pages.hasNextPage());
		pageModel.setHasPrvPage(pages.hasPreviousPage());

		return pageModel;
	}

	/**
	 * 删除加班信息
	 * 
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "/delete/{id}", method = RequestMethod.DELETE)
	@ResponseBody
	public CommonResp delOvertime(@PathVariable Long id) {
		CommonResp commonResp = new CommonResp();
		// Removal by id goes straight to the repository, with no lookup first.
		overtimeService.deleteById(id);
		return commonResp;
	}

	/**
	 * 更新加班信息
	 * 
	 * @param overtime
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/update", method = RequestMethod.PUT)
	@ResponseBody
	public CommonResp updateOvertime(@Valid @RequestBody Overtime overtime) throws Exception {
		// The @Valid on the parameter rejects an invalid body with an exception before this line
		// runs; the add endpoint has no such check.
		CommonResp commonResp = new CommonResp();
		overtimeService.update(overtime);
		return commonResp;
	}

	/**
	 * 根据id获取加班信息
	 * 
	 * @param overtimeId
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "findOne/{overtimeId}", method = RequestMethod.GET)
	@ResponseBody
	public Overtime findOvertimeByid(@PathVariable Long overtimeId) throws Exception {
		// Returns null when no record has this id.
		return overtimeService.findOne(overtimeId);
	}
}
