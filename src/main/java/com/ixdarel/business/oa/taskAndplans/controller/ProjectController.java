/*
 * Handles project pages and a JSON API for projects under /support/project/. The page handlers
 * return view names, and the update and info pages first load the project by id into the model as
 * "project". The JSON handlers list one page of projects, create, fetch, update and delete them,
 * and answer with a CommonResp or the entity itself. Create and update validate the request body,
 * and when that validation fails the local exception handler turns the field errors into a list of
 * FormError sent back with status 400.
 */
package com.ixdarel.business.oa.taskAndplans.controller;

import com.ixdarel.business.oa.taskAndplans.dao.ProjectDao;
import com.ixdarel.business.oa.taskAndplans.entity.Project;
import com.ixdarel.business.oa.taskAndplans.service.ProjectService;
import com.ixdarel.common.model.FormError;
import com.ixdarel.common.model.PageModel;
import com.ixdarel.common.resp.CommonResp;
import com.ixdarel.core.security.services.LoginUserManagement;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.validation.FieldError;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

@Controller
@RequestMapping("/support/project/")
public class ProjectController {

    public static final int PAGE_SIZE = 10;
    @Autowired private ProjectService projectService;
    @Autowired private ProjectDao dao;

    @RequestMapping("page")
    public String goProject(ModelMap modelMap) throws Exception {
        return "business/taskAndplans/project";
    }

    @RequestMapping("show")
    public String goList(ModelMap modelMap) throws Exception{
        return "business/taskAndplans/projectlist";
    }

    @RequestMapping(value = "{id}/update",method = RequestMethod.GET)
    public String goUpdate(@PathVariable Long id, ModelMap model) throws Exception{
        Project project = projectService.findById(id);
        model.addAttribute("project",project);
        return "business/taskAndplans/updateproject";
    }

    @RequestMapping(value = "{id}/info",method = RequestMethod.GET)
    public String getInfo(@PathVariable Long id, ModelMap model) throws Exception{
        Project project = projectService.findById(id);
        model.addAttribute("project", project);
        return "business/taskAndplans/projectinfo";
    }

    @RequestMapping("list/{pageNum}")
    @ResponseBody
    public PageModel getProject(@PathVariable int pageNum, ModelMap model)throws Exception {
        // PageRequest counts pages from 0, so list/0 returns the first 10 projects and list/2
        // returns projects 21 to 30. A negative pageNum makes PageRequest throw
        // IllegalArgumentException. This handler reads straight from the repository, not through
        // the service.
        Page<Project> page = dao.findAll(new PageRequest(pageNum, PAGE_SIZE));
        PageModel pageModel = new PageModel();
        // Only the content, total page count and the two navigation flags are copied, so the
        // client gets no total element count.
        pageModel.setContent(page.getContent());
        pageModel.setTotalPages(page.getTotalPages());
        pageModel.setHasNextPage(page.hasNextPage());
        pageModel.setHasPrvPage(page.hasPreviousPage());
        return pageModel;
    }

    @RequestMapping(value = "add" , method = RequestMethod.POST)
    @ResponseBody
    public CommonResp saveProject(@Valid @RequestBody Project project)throws Exception{
        CommonResp commonResp = new CommonResp();
        // The creator is set on the server from the logged-in user, which replaces any value the
        // client sent.
        project.setCreatePeople(LoginUserManagement.getLoginUserName());
        projectService.save(project);
        return commonResp;
    }

    @RequestMapping(value = "delete/{id}" , method = RequestMethod.DELETE)
    @ResponseBody
    public CommonResp deleteProject(@PathVariable Long id,ModelMap model)throws Exception{
        CommonResp commonResp = new CommonResp();
        projectService.deleteById(id);
        return commonResp;
    }

    @RequestMapping(value = "find/{id}" , method = RequestMethod.GET)
    @ResponseBody
    public Project getProjectById(@PathVariable Long id){
        return projectService.findById(id);
    }

    @RequestMapping(value = "/update" , method = RequestMethod.PUT)
    @ResponseBody
    public CommonResp updateProject(@Valid @RequestBody Project project,ModelMap model){
        CommonResp commonResp = new CommonResp();
        // Unlike add, the creator is not set from the login here, so the saved entity carries
        // whatever values the body holds.
        projectService.save(project);
        return commonResp;
    }


    @ExceptionHandler
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    @ResponseBody
    public List<FormError> handleMethodArgumentNotValidException(MethodArgumentNotValidException error) {

        List<FieldError> fieldErrors = error.getBindingResult().getFieldErrors();

        List<FormError> formErrors = new ArrayList<>();
        // Each field error becomes one FormError, so two invalid fields give a two-element list.
        // Errors not bound to a field are left out, because only getFieldErrors is read.
        for (FieldError fieldError : fieldErrors) {
            FormError formError = new FormError();
            formError.setFiled(fieldError.getField());
            formError.setErrorMsg(fieldError.getDefaultMessage());
            formErrors.add(formError);
        }
        return formErrors;


    }

}
